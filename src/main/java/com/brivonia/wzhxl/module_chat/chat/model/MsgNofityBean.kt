/*
 * Tip message item for a multi-type list, with styled text.
 */
package com.brivonia.wzhxl.module_chat.chat.model

import android.text.SpannedString
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 提示消息
 */
class MsgNofityBean : MultiItemEntity{
    var tip: SpannedString?= null // 消息内容
    var typeNotify: String?= null // 消息 类型
    /**
     * Returns adapterType when called, so later changes alter the view type.
     */
    override fun getItemType(): Int = adapterType
    var adapterType: Int = 1009 // 显示样式 1009 居中

}
