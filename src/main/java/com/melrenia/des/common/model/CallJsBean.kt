/*
 * Carries a flat set of optional values, each nullable and defaulting to null, so any subset can
 * be filled for a given call and the rest left unset. The class is open, so subclasses inherit
 * every field, and it implements Serializable, so an instance can be written with Java
 * serialization. Ids and flags use mixed types, such as a String periodIds beside a Long periodId,
 * so callers must set each field with its declared type.
 */
package com.melrenia.des.common.model

import java.io.Serializable

open class CallJsBean : Serializable {
    var type: Int? = null
    var videoId: Int? = null
    var tradeType: String? = null
    var web_key: String? = null
    var appToken: String? = null
    var imgRes: Int? = null
    var id: String? = null
    var anonymous: Int? = null
    var answerId: String? = null
    var questionId: String? = null
    var periodIds: String? = null
    var authorization: Int? = null
    var result: String? = null
    var message: String? = null
    var visible: String? = null
    var enable: Boolean? = null
    var action: String? = null
    var draft: Boolean? = null
    var showOrHide: String? = null
    var data: String? = null
    var click: String? = null
    var height: Int? = null
    var miniArticleId: String? = null
    var lotteryConfigId: String? = null
    var shareType: String? = null
    var progress: Int? = null
    var authToken: String? = null
    var mediaUrl: String? = null
    var materialId: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var isPublic: Int? = null
    var periodId: Long? = null
    var liveConfigId: String? = null
    var remainTime: Long? = null
    var showState: Boolean? = null
    /**
     * Java serialization also writes this list, so the list and every JsCallPermissionBean in it
     * must be serializable or writing throws NotSerializableException.
     */
    var permission: List<JsCallPermissionBean>? = null
    var meditationId: Long? = null
    var parentMeditationId: Long? = null
    var parentBusinessType: Int? = null
    var content: String? = null
    var picture: String? = null
    var orderNo: String? = null
    var available: Boolean? = null
    var state: Int? = null
}
