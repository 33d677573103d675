/*
 * Carries optional event parameters; every property is nullable and starts as null.
 */
package com.melrenia.des.common.model

class AppEventBean {
    var url: String? = null
    var periodId: Long? = null
    var scene: Int? = null
    var lotteryConfigId: String? = null
    var liveConfigId: String? = null
    var meditationId: Long? = null
    var needAnimation: Int? = null
}
