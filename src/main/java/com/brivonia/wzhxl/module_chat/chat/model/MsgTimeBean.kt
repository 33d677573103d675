/*
 * Time-label list item whose view type is its type field, default 108.
 */
package com.brivonia.wzhxl.module_chat.chat.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 时间
 */
class MsgTimeBean : MultiItemEntity {
    var time: String?= null

    var type:Int=108

    override fun getItemType(): Int = type
}
