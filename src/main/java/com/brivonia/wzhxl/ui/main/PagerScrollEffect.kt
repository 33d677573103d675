/*
 * Keeps the pager in step with the main model's page. snapshotFlow re-reads that page whenever
 * snapshot state it touched changes, distinctUntilChanged drops repeated values, and
 * PagerPageCollector does the scrolling. run keeps collecting until its coroutine is cancelled.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.melrenia.des.common.model.HomeTabBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.distinctUntilChanged

internal class PagerScrollEffect(
    private val activity: ComposeMainActivity,
    private val pagerState: Ref.ObjectRef<PagerState>,
    private val mainList: State<List<HomeTabBean>>,
) {
    suspend fun run() {
        snapshotFlow(MainPageProvider(activity))
            .distinctUntilChanged()
            .collect(
                PagerPageCollector(
                    pagerState = pagerState,
                    mainList = mainList,
                ),
            )
    }
}
