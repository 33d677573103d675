/*
 * Nullable live session configuration values, all starting as null.
 */
package com.melrenia.des.common.model

class LiveConfigInfoBean {
    var timestamp: Long? = null
    var userId: String? = null
    var token: String? = null
    var privateMapKey: String? = null
    /**
     * Readable by any caller, but assignable only from inside this class.
     */
    var userSig: String? = null
        private set
    var strRoomId: String? = null
    var channelID: String? = null
    var gslb: String? = null
    var nonce: String? = null
    var liveType: String? = null
    var appID: String? = null
    var sdkAppId: String? = null
}
