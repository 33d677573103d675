/*
 * Custom message payload whose fields all start null, so readers must handle missing values.
 */
package com.brivonia.wzhxl.module_chat.chat.model

class MsgCustomBean  {
    // 1 聊天记录详情 2 订单 通知。
    var type:Int?=null
    // 更多信息 {名称：，订单号：，老师编号：，用户编号：}
    var userId:String? = null
    var name:String? = null
    var teacherId:String? = null
    var orderNo:String? = null

}
