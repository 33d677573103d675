/*
 * Serializable reference to another message: its uid, type, sender user id and nested content
 * item.
 */
package com.melrenia.des.common.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ReferContentBean:Serializable {
    var referMsgUid: String? = null
    var referMsgType: String? = null
    var referMsg: ReferContentItemBean? = null
    var referMsgUserId: String? = null
}
