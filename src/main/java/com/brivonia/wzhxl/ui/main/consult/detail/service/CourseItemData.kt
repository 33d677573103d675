/*
 * Row entity for a multi-type list adapter: reports the fixed item type -255 and carries nullable
 * period and course data, a label and a count.
 */
package com.brivonia.wzhxl.ui.main.consult.detail.service

import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.PeriodBean
import com.chad.library.adapter.base.entity.MultiItemEntity

class CourseItemData: MultiItemEntity {
    override fun getItemType(): Int = -255
    var period: PeriodBean? = null
    var courseDetail: CourseDetailBean? = null
    var periodId: Long? = null
    var label: String? = null
    var count = 0
}
