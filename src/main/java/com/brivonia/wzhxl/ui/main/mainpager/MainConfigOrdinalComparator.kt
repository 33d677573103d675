/*
 * Sorts HomeMainPageBean items by ordinal, highest first; elements must be HomeMainPageBean or the
 * cast throws.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.HomeMainPageBean

/**
 * 按 ordinal 降序排列
 */
class MainConfigOrdinalComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o2 as HomeMainPageBean).ordinal, (o1 as HomeMainPageBean).ordinal)
}
