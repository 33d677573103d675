/*
 * Returns the componentName at the given index of listOrder's current value; an out-of-range index
 * throws.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.State
import com.brivonia.wzhxl.model.MainPagerBean

/**
 * 按下标取列表项的 componentName。
 */
internal class ListOrderNameMapper(
    private val listOrder: State<List<MainPagerBean>>,
) : (Int) -> Any?{
    override fun invoke(index: Int): Any? {
        return listOrder.value[index].componentName
    }
}
