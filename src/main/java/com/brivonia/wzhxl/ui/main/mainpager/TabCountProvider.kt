/*
 * Returns the tab count on each call, as the size of the list getTabTitles reads from tabTitles.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.State
import com.brivonia.wzhxl.model.HomeMainPageConfigBean

/**
 * 实现 () -> Int：返回 Tab 标题数量。
 */
class TabCountProvider(
    private val tabTitles: State<List<HomeMainPageConfigBean>>,
) : () -> Int {
    override fun invoke(): Int = getTabTitles(tabTitles).size
}
