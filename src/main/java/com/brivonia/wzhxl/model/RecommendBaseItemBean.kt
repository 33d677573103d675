/*
 * Base list item for a multi-type adapter: getItemType returns itemAdatperType, so each item's
 * layout is whatever value callers assign.
 */
package com.brivonia.wzhxl.model

import com.chad.library.adapter.base.entity.MultiItemEntity

open class RecommendBaseItemBean : MultiItemEntity {

    var itemListPhoto: String? = null
    var itemListTitle: String? = null
    var itemListTag: String? = null
    var itemListNumb: String? = null
    var itemListTop: String? = null
    var itemCateType: Int = 0
    var isRecommend: String? = null
    /**
     * Defaults to -255 until a caller assigns a real adapter type.
     */
    var itemAdatperType: Int = -255
    var itemListRes: Int? = null

    override fun getItemType(): Int = itemAdatperType
}
