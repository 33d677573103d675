/*
 * Lists hot-recommendation items under a name; every instance reports item type -255 to adapters.
 */
package com.brivonia.wzhxl.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class HotRecommendBean : MultiItemEntity {
    var name: String? = null
    var pageResourceList: List<HotRecommendItemBean>? = null
    override fun getItemType(): Int {
        return -255
    }
}
