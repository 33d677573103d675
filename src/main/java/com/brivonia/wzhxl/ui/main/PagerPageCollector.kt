/*
 * Receives page numbers from a flow and scrolls the pager to each one, logging the tab count
 * first.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import com.melrenia.des.common.model.HomeTabBean
import com.melrenia.des.utils.LogUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class PagerPageCollector(
    private val pagerState: Ref.ObjectRef<PagerState>,
    private val mainList: State<List<HomeTabBean>>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        scrollToTab(value)
    }

    // Only scrolls when the requested page exists in the tab list.
    private suspend fun scrollToTab(page: Int) {
        LogUtils.logd("MainActivity home=$page  LaunchedEffect size=${mainList.value.size}")
        // Pages past the end of the list are ignored: with three tabs (indices 0 to 2), page 3
        // does nothing, and so does every page while the list is empty.
        if (mainList.value.size > page) {
            pagerState.element.scrollToPage(page)
        }
    }
}
