/*
 * Serializable data class of sender, receiver and session fields; only the constructor properties
 * enter equals, hashCode, copy and toString.
 */
package com.melrenia.des.common.model

import java.io.Serializable

/**
 * The three counts are strings defaulting to "0", not numbers; businessType defaults to 8, and
 * most other strings default to empty.
 */
data class LiveConfigBean(
    var fromUserId: String = "",

    var fromUsrKey: String = "",

    var initiator: String = "",

    var liveConfig: String = "",

    var liveFactoryType: String? = null,

    var liveTime: String = "",


    var liveType: String? = "",
    var messageType: String = "",
    var orderNo: String = "",
    var targetId: String = "",
    var toUserKey: String = "",


    var fromMobile: String = "",

    var toMobile: String = "",

    var fromNickName: String? = null,

    var toNickName: String? = null,

    var fromAvatar: String? = null,

    var toAvatar: String? = null,

    //当前课程的好的点数
    var goodTimes: String? = "0",

    //当前课程差的点数
    var badTimes: String? = "0",

    //当前课程的中等的点数
    var generalTimes: String? = "0",

    var businessType: Int? = 8
) : Serializable {
    /**
     * Because this is a body property, copy() resets it to false and equality ignores it.
     */
    var isMeLanucher: Boolean = false
    var isRecord: String? = null
    var mqttClientType: String? = null
    var toClientType: String? = null
}
