/*
 * Reads the last entry of the list's currently visible items, or null when nothing is laid out
 * yet.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

private class LastVisibleItem(private val listState: LazyListState) : () -> LazyListItemInfo? {
    override fun invoke(): LazyListItemInfo? {
        return listState.layoutInfo.visibleItemsInfo.lastOrNull()
    }
}
