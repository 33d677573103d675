package com.brivonia.wzhxl.module_chat.chat.model

import com.chad.library.adapter.base.entity.MultiItemEntity as ListItem

/**
 * 时间
 */
class MsgTimeBean : ListItem {
    var time: String?= null

    var type:Int=108

    /**
     * Returns the mutable type, default 108, so reassigning type changes the view type.
     */
    override fun getItemType(): Int = type
}
