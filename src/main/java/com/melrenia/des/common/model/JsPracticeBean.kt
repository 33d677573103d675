/*
 * Mutable holder of numeric and text values; every field is nullable and starts null.
 */
package com.melrenia.des.common.model

class JsPracticeBean {
    var studyTimes: Long? = null
    var name: String? = null
    var configShow: String? = null
    var viewTipTimes: Int? = null
    var roundTimes: Int? = null
    var interactiveTimes: Int? = null
    var relaxVideoId: String? = null
}
