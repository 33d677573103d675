/*
 * Holds the message list of a forwarded message, null until set.
 */
package com.brivonia.wzhxl.module_chat.chat.model

import com.melrenia.des.common.model.MsgInfoBean

/**
 * 转发消息中 的 消息列表
 */
class ForwardMsgBean {
    var listMsg:List<MsgInfoBean>?=null

}
