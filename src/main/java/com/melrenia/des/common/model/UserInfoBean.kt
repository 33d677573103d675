/*
 * Describes a user profile that ObjectBox stores as an entity and that is also Serializable. Every
 * field is nullable and starts as null.
 */
package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import java.io.Serializable

@Entity
class UserInfoBean : Serializable {
    /**
     * This is the ObjectBox primary key, a Long kept apart from the String id field below.
     */
    @Id
    var boxId: Long? = null

    var id: String? = null
    var nickname: String? = null
    var userName: String? = null
    var mobile: String? = null
    var email: String? = null
    var avatar: String? = null
    var wechatName: String? = null
    var workDay: String? = null
    var timeNow: String? = null
    var userKey: String? = null
    var createTime: String? = null
    var unReadNum: String? = null
    /**
     * Apart from boxId, this is the only field that is not a String, and it is a nullable Boolean.
     */
    var registry: Boolean? = null
    var openUserId: String? = null
    var unionid: String? = null
    var gender: String? = null

    var userType: String? = null
    var countryCode: String? = null
    var extNickname: String? = null
    var mqttClientType: String? = null
    var deviceType: String? = null
    var consultingFee: String? = null
}
