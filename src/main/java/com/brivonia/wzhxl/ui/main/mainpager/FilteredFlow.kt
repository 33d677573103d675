package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.lazy.LazyListItemInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on the last visible item only when it sits right after the list's items and more can be loaded.
private class FilteredFlow(
    private val source: Flow<LazyListItemInfo?>,
    private val list: List<*>,
    private val model: PageItemsViewModel
) : Flow<LazyListItemInfo?> {
    override suspend fun collect(collector: FlowCollector<LazyListItemInfo?>) {
        source.collect {
            // An index equal to list.size means the slot after the last data item. For example,
            // with 10 items that is index 10.
            if (it != null && it.index == list.size && model.hasMore) {
                collector.emit(it)
            }
        }
    }
}
