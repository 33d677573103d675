/*
 * Comparator ordering HomeMainPageBean items by ordinal, highest first; ordinals 1, 3, 2 sort as
 * 3, 2, 1.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.HomeMainPageBean

/** 按 ordinal 降序排列 */
class LoadPagerOrdinalComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o2 as HomeMainPageBean).ordinal, (o1 as HomeMainPageBean).ordinal)
}
