/*
 * Pairs a nullable list of sibling PeriodBean items with one nullable PeriodBean.
 */
package com.brivonia.wzhxl.model

import com.melrenia.des.common.model.PeriodBean

class ObserCourseBean {
    var periodSiblingList: List<PeriodBean>? = null
    var chapterInfo: PeriodBean? = null
}
