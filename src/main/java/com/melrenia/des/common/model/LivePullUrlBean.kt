/*
 * List item holding a named pull URL, with selection and fill flags.
 */
package com.melrenia.des.common.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class LivePullUrlBean : MultiItemEntity {
    var pullurl: String? = null
    var name: String? = null
    var isSelect = false
    var isFill = false
    /**
     * Same fixed type as MapItemBean.
     */
    override fun getItemType(): Int = -255
}
