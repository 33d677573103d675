/*
 * Open, extendable holder of bind-tip flags, bind text and a time value.
 */
package com.melrenia.des.common.model

open class LocalBindWeChatBean() {
    var currentTime = 0L
    var neverShow = false
    var removeBindPhoneTip: Boolean = false
    var removeBindWechatTip: Boolean = false
    var bindText: String? = null
}
