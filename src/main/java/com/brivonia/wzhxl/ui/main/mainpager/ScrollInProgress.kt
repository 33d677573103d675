/*
 * Reports whether the lazy list is currently being scrolled, read fresh on each call.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.lazy.LazyListState

private class ScrollInProgress(private val listState: LazyListState) : () -> Boolean {
    override fun invoke(): Boolean {
        return listState.isScrollInProgress
    }
}
