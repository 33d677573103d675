/*
 * Mutable holder of one timestamp and four integer codes, all nullable.
 */
package com.melrenia.des.common.model

class JsPeriodAppContextBean {
    var currentTime: Long? = null
    var PLAY_STATUS: Int? = null
    var APP_OPEN_TYPE: Int? = null
    var OPEN_TYPE: Int? = null
    var status: Int? = null
}
