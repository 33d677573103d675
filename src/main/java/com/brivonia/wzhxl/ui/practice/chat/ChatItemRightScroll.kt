/*
 * Suspends while scrolling the given lazy list forward by one pixel; must run inside a coroutine.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollItemRight(listState: LazyListState) {
    listState.scrollBy(1f)
}
