/*
 * Jumps without animation to the item after index and keeps the given pixel offset; for example,
 * index 3 with offset 40 goes to item 4, 40px in.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollToItemJob(
    private val listState: LazyListState,
    private val index: Int,
    private val firstVisibleItemScrollOffset: Int
) {
    suspend operator fun invoke() {
        listState.scrollToItem(
            index + 1,
            firstVisibleItemScrollOffset
        )
    }
}
