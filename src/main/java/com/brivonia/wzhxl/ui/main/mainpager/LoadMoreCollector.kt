package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import com.brivonia.wzhxl.model.DiscoverTabBean
import com.melrenia.des.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class LoadMoreCollector(
    private val model: PageItemsViewModel,
    private val parentPage: Int,
    private val listState: LazyListState,
    private val scope: CoroutineScope,
    private val nestedPage: DiscoverTabBean
) : FlowCollector<LazyListItemInfo?> {

    override suspend fun emit(lastVisibleItem: LazyListItemInfo?) {
        LogUtils.logd("loadMoreItems   loading=${model.loadingMore} size=${lastVisibleItem?.size} parentPage=$parentPage  isScrollInProgress=${listState.isScrollInProgress}")
        // The flag is set before the launch, so emissions during a pending load start no second
        // request; this class never resets it.
        if (!model.loadingMore) {
            model.loadingMore = true
            scope.launch {
                model.loadItems(nestedPage)
            }
        }
    }
}
