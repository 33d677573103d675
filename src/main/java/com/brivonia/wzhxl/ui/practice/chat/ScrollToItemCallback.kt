/*
 * Callback passed to loadPrevious that restores the list position by launching ScrollToItemJob in
 * the given scope.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToItemCallback(
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val firstVisibleItemScrollOffset: Int
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The offset was captured before loading began, so the row keeps the pixel offset it had
        // then.
        coroutineScope.launch {
            ScrollToItemJob(
                listState,
                index,
                firstVisibleItemScrollOffset
            )()
        }
    }
}
