/*
 * Base for recommendation list items that carry paging counters, where each subclass must supply
 * its own item type for multi-item adapters.
 */
package com.brivonia.wzhxl.model

import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class RecommendBaseBean : MultiItemEntity {
    var itemCateType: Int = 0
    var pageNo: Int? = null
    var pageSize: Int? = null
    var totalCount: Int? = null
    var totalPageCount: Int? = null

    abstract override fun getItemType(): Int
}
