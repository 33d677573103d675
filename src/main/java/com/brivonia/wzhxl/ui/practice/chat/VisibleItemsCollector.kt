/*
 * Drives paging while the user scrolls. On each snapshot it checks whether the items keyed "9999"
 * or "8888" are laid out, then asks the view model to load the previous or next page.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class VisibleItemsCollector(
    private val listState: LazyListState,
    private val compose: PraticeChatCompose,
    private val coroutineScope: CoroutineScope
) : FlowCollector<List<LazyListItemInfo>> {
    override suspend fun emit(value: List<LazyListItemInfo>) {
        // The emitted list is ignored, and the handler rereads listState.layoutInfo directly.
        onVisibleItemsChanged(value)
    }

    private suspend fun onVisibleItemsChanged(value: List<LazyListItemInfo>) {
        val firstVisible =
            listState.layoutInfo.visibleItemsInfo.find { it.key == "9999" }
        val lastVisible =
            listState.layoutInfo.visibleItemsInfo.find { it.key == "8888" }
        if (firstVisible != null && compose.viewCheckModel.canLoadPrevious()) {
            // The offset is read before loading, so ScrollToItemCallback can restore the same
            // pixel position afterwards.
            val offset = listState.firstVisibleItemScrollOffset
            compose.viewCheckModel.loadPrevious(
                ScrollToItemCallback(
                    coroutineScope,
                    listState,
                    offset
                )
            )
        }
        // Unlike the previous-page check, this one also requires that nothing is loading.
        if (!compose.viewCheckModel.isLoading() && lastVisible != null && compose.viewCheckModel.canLoadNext()) {
            compose.viewCheckModel.loadNext()
        }
    }
}
