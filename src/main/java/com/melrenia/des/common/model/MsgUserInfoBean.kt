/*
 * Holds a nickname and avatar, nested in MsgItemBean as msgUserInfoBean.
 */
package com.melrenia.des.common.model

class MsgUserInfoBean {
    var nickname: String? = null
    var avatar: String? = null
}
