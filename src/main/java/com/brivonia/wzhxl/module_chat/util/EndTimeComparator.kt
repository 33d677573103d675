/*
 * Orders beans by endTimeLong ascending via compareValues, so a null bean or a null end time sorts
 * first.
 */
package com.brivonia.wzhxl.module_chat.util

import com.melrenia.des.common.model.OrderVideoBean

import java.util.Comparator

// 按结束时间升序比较
class EndTimeComparator : Comparator<OrderVideoBean> {
    override fun compare(o1: OrderVideoBean?, o2: OrderVideoBean?): Int {
        return compareValues(o1?.endTimeLong, o2?.endTimeLong)
    }
}
