/*
 * Supplier that reads the list's visible items from its layout info on each call, so every call
 * gets current values rather than a captured snapshot.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

internal class VisibleItemsProvider(private val listState: LazyListState) : () -> List<LazyListItemInfo> {
    override fun invoke(): List<LazyListItemInfo> {
        return listState.layoutInfo.visibleItemsInfo
    }
}
