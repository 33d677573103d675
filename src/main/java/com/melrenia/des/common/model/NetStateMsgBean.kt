/*
 * Holds message text plus flags; isLocal starts true, isSentSuccess false, counts zero.
 */
package com.melrenia.des.common.model

class NetStateMsgBean(

    var text : String ?= null,

    var isSame: Int = 0,	// 是否相同

    var isLocal: Boolean = true,		// 是否是本地的网络消息

    var isSentSuccess: Boolean = false,	// 是否成功发送

    var times: Int = 0

)
