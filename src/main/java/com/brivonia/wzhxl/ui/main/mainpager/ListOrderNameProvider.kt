/*
 * Maps a list index to that entry's componentName, reading listOrder at call time so later list
 * changes are seen.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.State
import com.brivonia.wzhxl.model.MainPagerBean

/**
 * 按下标取列表项的 [MainPagerBean.componentName]。
 */
internal class ListOrderNameProvider(
    private val listOrder: State<List<MainPagerBean>>,
) : (Int) -> Any?{
    override fun invoke(index: Int): Any? {
        return listOrder.value[index].componentName
    }
}
