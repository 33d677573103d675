/*
 * Runs TabSelectionHandler whenever the pager's current page changes. The handler is created once
 * per run and shared by every page change that follows.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.melrenia.des.common.model.HomeTabBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

internal class TabSelectionEffect(
    private val pagerState: Ref.ObjectRef<PagerState>,
    private val activity: ComposeMainActivity,
    private val mainList: State<List<HomeTabBean>>,
) {
    suspend fun run() {
        val selectionHandler =
            TabSelectionHandler(
                activity = activity,
                mainList = mainList,
            )
        snapshotFlow(PagerCurrentPageProvider(pagerState))
            .distinctUntilChanged()
            .collectLatest { currentPage ->
                selectionHandler(currentPage)
            }
    }
}
