/*
 * Holds activity status for the pet and points feature: sign-in state, point and energy counts
 * kept as strings, the pets list and the pet currently being operated on. Every field is nullable
 * and starts as null.
 */
package com.brivonia.wzhxl.model

/**
 * 活动信息
 */
class ActivityInfoBean {
    var lastSignDay: String? = null
    var isSign: Boolean? = null
    var haveWaitReceivePoint: Boolean? = null

    //各宠物 等级数据
    var petsList: List<ActivityInfoPetBean>? = null

    //积分数目
    var pointNum: String? = null

    var surplusPointNum: String? = null

    var surplusEnergyNum: String? = null

    var finishLevel: String? = null

    //待领取积分
    var waitReceivePoint: String? = null

    //待领取能量
    var waitReceiveEnergy: String? = null

    //当前操作宠物
    var currentPet: ActivityInfoPetBean? = null
}
