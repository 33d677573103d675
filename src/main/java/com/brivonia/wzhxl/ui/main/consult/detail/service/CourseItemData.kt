package com.brivonia.wzhxl.ui.main.consult.detail.service

import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.PeriodBean

class CourseItemData: t1.b_2 {
    override val itemType: Int
        get() = -255
    var period: PeriodBean? = null
    var courseDetail: CourseDetailBean? = null
    var periodId: Long? = null
    var label: String? = null
    var count = 0
}
