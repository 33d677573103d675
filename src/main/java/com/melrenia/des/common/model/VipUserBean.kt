/*
 * Holds a member's study statistics, invitation counts and membership details. Counts and ids are
 * nullable Ints, while times such as createTime and expireTime are kept as strings.
 */
package com.melrenia.des.common.model

class VipUserBean {
    var id: Int? = null
    var finishMeditationNum: Int? = null
    var studyDayNum: Int? = null
    var lastJoinTime: String? = null
    var studyMinuteNum: Int? = null
    var preferenceTagId: String? = null
    var vipCardId: Int? = null
    var avatar: String? = null
    var businessType: Int? = null
    var createTime: String? = null
    var todayPlayDuration: Int? = null
    var expireTime: String? = null
    var nickname: String? = null
    var inviteNum: Int? = null
    var inviteVipNum: Int? = null
    /**
     * This is the only Boolean field, and like the rest it may be null.
     */
    var haveScheduling: Boolean? = null
    var inviteUserKey: String? = null
    var userKey: String? = null
    var inviteCommission: Int? = null
    var status: String? = null
}
