/*
 * Orders HomeConfigBean items by ascending sortIndex; compareValues ranks a null index before any
 * value.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.HomeConfigBean

object HomeConfigSortComparator : Comparator<HomeConfigBean> {
    override fun compare(o1: HomeConfigBean, o2: HomeConfigBean): Int {
        return compareValues(o1.sortIndex, o2.sortIndex)
    }
}
