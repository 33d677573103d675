package com.brivonia.wzhxl.model

/**
 * 新用户音频活动信息
 */
class UserAudioNewbieActInfoBean {

    //是否参加
    var isJoin: Int? = null

    //过期时间
    var expiryTime: String? = null

    //完成数量
    var finishNum: String? = null

    //是否完成
    var isFinish: Int? = null

    //是否使用优惠券
    var usedCoupon: Int? = null

    //加入时间
    var joinTime: String? = null

    //音频过期时间
    var audioExpiryTime: String? = null

    //音频数量
    var audioNum: String? = null

    //完成时间
    var finishTime: String? = null
}
