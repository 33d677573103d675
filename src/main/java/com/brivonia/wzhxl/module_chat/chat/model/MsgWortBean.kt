package com.brivonia.wzhxl.module_chat.chat.model

import android.text.Spanned
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 提示内容
 */
class MsgWortBean :MultiItemEntity{
    // --显示类型 800 时间线 696 常用语 697 举报中心 698撤回消息 700 聊天时间 695显示支付按钮
    var type:Int = 700
    // 文字
    var title:String? = null
    // 提示内容
    var tips:String? = null
    // 撤回消息的文字
    var reCallString: Spanned? = null
    // 背景色
    var bgcolor:Int? = null
    // 提示文字颜色
    var tipsTextColor:Int? = null
    // 图片
    var imgRes:Int? = null

 /**
  * Mirrors type, so one of the codes listed above picks the row layout; default 700.
  */
 override fun getItemType(): Int = type


}
