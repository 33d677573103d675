/*
 * Mutable container for share content, with every field nullable: title, description, picture,
 * domain and allowed share types. It also carries study and meditation statistics, motto text with
 * its background and QR code, a UserVo, a ticket and commission data.
 */
package com.melrenia.des.common.model

class ShareInfoBean {
    var shareTitle: String? = null
    var shareDesc: String? = null
    var shareTypes: List<Int>? = null
    var sharePicture: String? = null
    var shareDomain: String? = null
    var studyNum: Int? = null
    var finishMeditationNum: Int? = null
    var studyMinuteNum: Int? = null
    var scheduleTotalNum: Int? = null
    var totalFinishPeriodTimes: Int? = null
    var finishTimes: Int? = null
    var totalStudyDuration: Int? = null
    var todayPlayDuration: Int? = null
    var motto: String? = null
    var mottoBackground: String? = null
    var mottoQrcode: String? = null
    var userVo: UserVo? = null
    var studyDayNum: Int? = null
    var meditationType: Int? = null
    var meditationId: Int? = null
    var meditationName: String? = null
    /**
     * isSharer is typed Int rather than Boolean, so any check must compare it against integer
     * values.
     */
    var isSharer: Int? = null
    var ticket: String? = null
    var commission: Int? = null
    var commissionRate: Double? = null
    var commissionEffectiveTime: Int? = null
    var voiceType: Int? = null
    var playDuration: Int? = null
}
