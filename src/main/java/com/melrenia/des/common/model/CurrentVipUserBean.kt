/*
 * Serializable snapshot of a VIP user's counts, flags, last-order details and nested user info.
 */
package com.melrenia.des.common.model

import java.io.Serializable

class CurrentVipUserBean : Serializable {
    var remainTimes: String? = null
    var lastTeacherId: String? = null
    var lastTalkingOrderTime: String? = null
    var lastChangeSeq: String? = null
    var blacklist: String? = null
    var userId: String? = null
    var userInfoStatus: String? = null
    var hasSuicideIdea: String? = null

    /**
     * Per-key counts held as Int, whereas remainTimes above is a String.
     */
    var eachRemainTimes: Map<String, Int>? = null

    var eachTypeRemainTimes: Map<String, Int>? = null

    var userInfo: UserInfoTypeBean? = null
}
