/*
 * Describes one pet with its level, name, energy, stars, receive time and current flag as nullable
 * strings, plus two ActivityInfoLevelBean references, one for a level and one for the current
 * level.
 */
package com.brivonia.wzhxl.model

class ActivityInfoPetBean {
    //等级
    var level: String? = null

    //名称
    var name: String? = null

    //当前精力值
    var currentEnergy: String? = null

    var stars: String? = null

    var levelConfig: String? = null
    var receiveTime: String? = null


    //是否为当前宠物
    var isCurrent: String? = null

    var levelBean: ActivityInfoLevelBean? = null
    var currentlevelBean: ActivityInfoLevelBean? = null
}
