/*
 * Carries one live user's network quality, availability, reason code, timestamp and attached
 * message, all nullable.
 */
package com.brivonia.livelibrary.model

import com.melrenia.des.common.model.MsgInfoBean

class LiveUserBean {
    var userId: String? = null
    var netQuality: String? = null
    var available: Boolean? = null
    var reason: Int? = null
    var time: Long? = null
    var msgInfoBean: MsgInfoBean? = null
}
