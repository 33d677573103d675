/*
 * Watches the lazy list's visible items and hands each new snapshot to VisibleItemsCollector,
 * which decides about paging.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

internal class ScrollSnapshotCollector(
    private val listState: LazyListState,
    private val compose: PraticeChatCompose,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Collecting a snapshotFlow never finishes on its own, so this suspends until the calling
     * coroutine is cancelled.
     */
    suspend fun run() {
        snapshotFlow(VisibleItemsProvider(listState))
            .collect(
                VisibleItemsCollector(
                    listState,
                    compose,
                    coroutineScope
                )
            )
    }
}
