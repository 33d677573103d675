/*
 * Implements MultiItemEntity directly with a fixed item type of -255, the same value
 * RecommendBaseItemBean uses when its type is unset.
 */
package com.brivonia.wzhxl.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class RecommendQAItemBean : MultiItemEntity {
    var hotTopicType: Int? = null
    var title: String? = null
    var viewCount: Long? = null
    var id: String? = null

    override fun getItemType(): Int = -255
}
