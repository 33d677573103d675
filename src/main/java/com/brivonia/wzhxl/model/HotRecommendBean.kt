package com.brivonia.wzhxl.model

import t1.ListItem

class HotRecommendBean : ListItem {
    var name: String? = null
    var pageResourceList: List<HotRecommendItemBean>? = null
    /**
     * Returns the same -255 as HomeMainPageConfigBean, so both report one shared item type.
     */
    override fun getItemType(): Int {
        return -255
    }
}
