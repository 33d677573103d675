/*
 * Carries the extra payload of a chat message: media size and duration, order, contract, team,
 * lottery and live-stream details, plus whatever it inherits from ARouterBean. It is Serializable
 * because the MsgInfoBean that holds it is serialized. Java serialization writes the inherited
 * ARouterBean fields only if that class is itself Serializable.
 */
package com.melrenia.des.common.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class MsgInfoExtraBean : ARouterBean(), Serializable {
    var orderNo: String? = null
    var userId: String? = null
    /**
     * Nested beans such as this one and bizInfo must also be Serializable, or serializing the
     * enclosing message fails.
     */
    var nonmaleficence: AgreetBean? = null
    var mediaType: String? = null
    var msgUid: String? = null
    var fromUserId: String? = null
    var fromUserMobile: String? = null
    var androidFilePath: String? = null
    var isDnd: String? = null
    var isLandscape: String? = null
    var fileType: String? = null
    var lotteryState: String? = null
    var size: Long? = null
    var height: Int? = null
    var width: Int? = null
    var duration: Long? = null
    var sysType: String? = null
    var targetId: String? = null
    var teacherId: String? = null
    var teamId: Int? = null
    var teamName: String? = null
    var lotteryId: String? = null
    var fromUsrKey: String? = null
    var messageType: String? = null
    var imMessageId: String? = null
    var contractNo: String? = null
    var contractType: String? = null
    /**
     * Unlike the nullable fields, timeout is a non-null Int. It stays 0 when the JSON omits it,
     * because the no-arg constructor sets that value before parsing.
     */
    var timeout = 0
    var showStatus: Int? = null
    var identity: String? = null
    var teamStatusUpdate: String? = null
    var interactionId: String? = null
    var streamStatus: Int? = null
    var liveCode: String? = null
    var joinTimes: String? = null
    var liveType: String? = null
    var liveFactoryType: String? = null
    var liveConfigId: String? = null
    var userIsMute: String? = null
    var routeInfo: String? = null
    var flushApplyRedPoint: String? = null
    var initiator: Int? = null
    var orderBizType: String? = null
    var bizInfo: JsCallParamsBean? = null
    var top: String? = null
    var recommendId: String? = null
    var toUserId: String? = null
    var toUserKey: String? = null
    var userKey: String? = null
    var liveTime: String? = null
    var likeTimes: String? = null
}
