/*
 * Bundles a course detail, one period and a list of periods, each nullable.
 */
package com.brivonia.wzhxl.model

import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.PeriodBean

class VoiceDetailBean {
    var courseDetailBean: CourseDetailBean? = null
    var periodBean: PeriodBean? = null
    var list: List<PeriodBean>? = null
}
