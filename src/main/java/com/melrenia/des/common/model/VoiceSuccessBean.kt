/*
 * Bundles purchase status, last played period and course detail; all three start null.
 */
package com.melrenia.des.common.model

class VoiceSuccessBean {
    var byBuy //是否已经购买
            : Boolean? = null
    var lastPlay: PeriodBean? = null
    var courseDetailBean: CourseDetailBean? = null
}
