/*
 * Section with a fixed item type of 103 and a nullable list of PeriodBean entries.
 */
package com.brivonia.wzhxl.model

import com.melrenia.des.common.model.PeriodBean

class RecommendCourseBean(
) : RecommendBaseBean(){
    var list: MutableList<PeriodBean>? = null
    override fun getItemType(): Int = 103
}
