package com.brivonia.wzhxl.ui.main.mainpager

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.util.UnstableApi
import com.brivonia.wzhxl.model.DiscoverTabBean
import com.melrenia.des.utils.LogUtils
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@Composable
@UnstableApi
@ExperimentalMaterialApi
fun LazyColumnWithLoadMore(
    parentPage: Int,
    nestedPage: DiscoverTabBean?,
    viewModel: MainModel,
    activity: Context?,
    firstHeight: MutableState<Int>,
    firstHeightTotal: MutableState<Int>,
    isChildTop: MutableState<Boolean>,
    parentlistState: ScrollState
) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // The key holds one PageItemsViewModel per parentPage within the owner. The factory is only
    // used the first time a key is requested.
    val viewModelKey = "PageViewModel-$parentPage"
    val pageViewModelFactory = PageViewModelFactory(parentPage)
    val pageItemsViewModel: PageItemsViewModel = viewModel(
        key = viewModelKey,
        factory = pageViewModelFactory
    )
    val items = pageItemsViewModel.items
    // The value is -1 until the LiveData emits.
    val currentVideoIndex = viewModel.pagePosition.observeAsState(-1)

    val childNestedScrollConnection = remember(parentPage) {
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): androidx.compose.ui.geometry.Offset {
                LogUtils.logd("loadMoreItems child onPreScroll   available=" + available.y + " firstHeight=" + firstHeight.value + " firstHeightTotal=" + firstHeightTotal.value + " ")
                // Every field is read when the event arrives, so changes to these shared states
                // take effect without rebuilding the connection.
                if (firstHeight.value < firstHeightTotal.value) {
                    // 父页面未滚动到位，子页面不消费滚动事件
                    return androidx.compose.ui.geometry.Offset.Zero
                } else if (available.y > 0) {

                    // This is checked only for a downward drag (positive y), and only at item 0
                    // with offset 0.
                    isChildTop.value = listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0

                    LogUtils.logd("loadMoreItems  child onPreScroll  isChildTop=" + isChildTop.value + "  firstVisibleItemIndex=" + listState.firstVisibleItemIndex + " parentPage=" + parentPage)
                    if (isChildTop.value) {
                        // 子列表已到顶部，下拉时改为滚动父页面
                        parentlistState.dispatchRawDelta(-available.y)
                        // This is reset right after handing the drag to the parent, so the next
                        // event checks the list position again.
                        isChildTop.value =
                            false
                        return androidx.compose.ui.geometry.Offset.Zero
                    }
                }
                // The list scrolls itself here and reports the whole delta as consumed, so its own
                // drag handling gets nothing and the parent is not moved.
                listState.dispatchRawDelta(-available.y)
                return available
            }
        }
    }

    LaunchedEffect(listState) {
        snapshotFlow {
            loadMoreTrigger(listState)
        }.filter { visibleItems ->
                val lastKey = visibleItems.lastOrNull()?.key as? Int ?: return@filter false
                // start is used only in the log line.
                val start = maxOf(0, lastKey - items.size)
                LogUtils.logd("scroll page: ${lastKey - items.size}    -----  $start item")
                pageItemsViewModel.hasMore
                    && !pageItemsViewModel.loading
                    && !pageItemsViewModel.refreshing
            }
            .distinctUntilChanged()
            .collect {
                coroutineScope.launch {
                    pageItemsViewModel.loadItems(
                        nestedPage, items,
                        isRefresh = false
                    )
                }
            }
    }

    LaunchedEffect(listState) {

        snapshotFlow {
            visibleIndexTrigger(listState)
        }.distinctUntilChanged()
            .collect { pair ->
                val realIndex = pair.first - 1

                // Nothing is reported when the observed position already matches, so scrolling
                // within the same entry does not fire again.
                if (currentVideoIndex.value != realIndex) {
                    LogUtils.logd(
                        "realIndex=" + realIndex + "  parentPage=" + parentPage
                                + " offset=" + pair.second + "  " + items[pair.first]
                    )
                    if (realIndex >= 0 && realIndex < items.size) {
                        viewModel.onPageChildPositionChanged(parentPage, realIndex)
                    }
                }
            }
    }
    val refreshState = rememberPullRefreshState(pageItemsViewModel.refreshing, {
        coroutineScope.launch {
            pageItemsViewModel.loadItems(nestedPage, items, isRefresh = true)
        }
    })
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(refreshState),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(childNestedScrollConnection),
            state = listState,
            reverseLayout = false,
            verticalArrangement = Arrangement.Top,
            content = {
                items(
                    items.size,
                    contentType = { index -> items[index].javaClass }
                ) { index ->
                    pageItemRow(
                        items, index, activity, viewModel, currentVideoIndex
                    )
                }

                item {
                    // The footer is one extra trailing entry, so the layout holds items.size + 1
                    // entries.
                    pageFooter(pageItemsViewModel)
                }
            }
        )
        PullRefreshIndicator(
            pageItemsViewModel.refreshing,
            refreshState,
            Modifier.align(
                Alignment.TopCenter
            ),
            contentColor = Color(0xFF01A6FE),
        )
    }
}

/**
 * This returns just the second-to-last laid-out entry as a one-element list. For example, with 5
 * visible entries it is subList(3, 4), the entry at position 3. With zero or one entries it is
 * empty.
 */
private fun loadMoreTrigger(listState: LazyListState): MutableList<LazyListItemInfo> {
    // 计算加载更多
    val layoutInfo = listState.layoutInfo
    val visibleItems = layoutInfo.visibleItemsInfo
    val start = maxOf(0, visibleItems.size - 2)
    val end = maxOf(0, visibleItems.size - 1)
    return visibleItems.subList(start, end)
}

private fun visibleIndexTrigger(listState: LazyListState): Pair<Int, Int> {
    val visibleItemsInfo = listState.layoutInfo.visibleItemsInfo
    if (visibleItemsInfo.isEmpty()) {
        return Pair(-1, 0)
    } else {
        val firstVisibleItem = visibleItemsInfo.first()
        return Pair(
            firstVisibleItem.index,
            firstVisibleItem.offset
        )
    }
}

class PageViewModelFactory(private val pageNumber: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for PageItemsViewModel or any of its supertypes gets one built for pageNumber.
        // Any other class throws.
        if (modelClass.isAssignableFrom(PageItemsViewModel::class.java)) {
            return PageItemsViewModel(pageNumber) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
