package com.brivonia.wzhxl.module_chat.chat.model

import com.melrenia.des.common.model.MsgInfoBean
import java.io.Serializable

/**
 * 存储 主页面  聊天 和 系统通知 的 数据
 */
class NotifyMsgBean : Serializable {
    var moblie:String?=null // 号码
    /**
     * Java serialization of this bean also needs a non-null msgInfoBean to be serializable.
     */
    var msgInfoBean: MsgInfoBean? = null
}
