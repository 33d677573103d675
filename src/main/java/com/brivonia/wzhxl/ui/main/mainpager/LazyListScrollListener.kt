/*
 * Collects scroll offsets from a flow and updates the MainModel from the LazyListState in the Ref
 * holder. Near the top of the list it caches the sizes of the first five items in a shared map and
 * sums them into a scroll distance posted to the model. It then sets the title alpha, clears or
 * starts paging, and logs a one-time show event for the like_Book item.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.brivonia.wzhxl.model.BookRecomBean
import com.brivonia.wzhxl.model.NewbieActInfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toJson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * 列表滚动监听
 */
internal class LazyListScrollListener(
    private val listState: Ref.ObjectRef<LazyListState>,
    private val model: MainModel,
    private val mapState: MutableState<SnapshotStateMap<Int, Int>>,
    private val bookItem: State<BookRecomBean?>,
    private val newbieState: State<NewbieActInfoBean?>,
) : FlowCollector<Int> {

    /**
     * The emitted offset is only used by the paging checks; the posted distance is rebuilt from
     * the list state.
     */
    override suspend fun emit(value: Int) {
        onScrollChanged(value)
    }

    suspend fun onScrollChanged(offset: Int) {
        if (listState.element.layoutInfo.visibleItemsInfo.isNotEmpty()) {
            if (listState.element.firstVisibleItemIndex < 5) {
                // Sizes are captured only until five entries exist, skipping zero-size items;
                // after that the cached sizes are reused.
                if (mapState.value.values.size < 5) {
                    listState.element.layoutInfo.visibleItemsInfo.forEach {
                        if (it.size > 0 && it.index < 5) {
                            mapState.value[it.index] = it.size
                        }
                    }
                }
                // 累加首个可见项之前各项的高度，再加上首个可见项自身的滚动偏移
                var sum = 0
                // Example: cached sizes {0:300, 1:200, 2:150} with first visible index 2 and
                // scroll offset 40 give 300 + 200 + 40 = 540; entries after that index add
                // nothing.
                mapState.value.forEach { entry ->
                    val index = entry.key
                    val value = entry.value
                    if (index < 5) {
                        if (listState.element.firstVisibleItemIndex < index) {
                            sum += 0
                        } else if (listState.element.firstVisibleItemIndex == index) {
                            sum += listState.element.firstVisibleItemScrollOffset
                        } else {
                            sum += value
                        }
                    }
                }

                model.postOffset(sum)

                LogUtils.logd(
                    "listSate postOffset=$sum  mapState=${
                        toJson(
                            mapState.value
                        )
                    } firstVisibleItemIndex=${listState.element.firstVisibleItemIndex}"
                )
            }

            if (listState.element.firstVisibleItemIndex == 0) {
                // The title stays transparent only while item 0 is unscrolled; any scroll makes it
                // opaque.
                model.setTitleAlpha(if (listState.element.firstVisibleItemScrollOffset <= 0f) 0f else 1f)
            } else {
                model.setTitleAlpha(1f)
            }
            val visibleItemsInfo = listState.element.layoutInfo.visibleItemsInfo
            if (visibleItemsInfo.isNotEmpty()) {
                // A pending loading flag is cleared once a positive offset arrives while the model
                // is on page 1.
                if (model.isLoadingPage) {
                    if (offset > 0
                        && model.pageIndex == 1
                    ) {
                        LogUtils.logd("LaunchedEffect listSate offset 1  ${model.pageIndex}")
                        model.isLoadingPage = false
                    }
                }
                // Requires the last visible item to have content type 2222, more data available
                // and no load in progress, so one load is not requested twice.
                if ((visibleItemsInfo.last().contentType == 2222)
                    && model.isHasMore()
                ) {
                    if (!model.isLoadingPage) {
                        LogUtils.logd("LaunchedEffect listSate offset 3 onLoadMore ${offset}")
                        model.onLoadMore()
                    }
                }
                if (!toBooleanNonNull(bookItem.value?.isLog)
                    && newbieState.value != null
                ) {
                    val likeBookIndex = visibleItemsInfo.find { it.contentType == "like_Book" }
                    // The like_Book item must sit more than 100 px below the viewport start; isLog
                    // is set before logging so later scrolls skip the event.
                    if (likeBookIndex != null && likeBookIndex.offset > 100) {
                        bookItem.value?.isLog = true
                        val propertyBean = UpPropertyBean()
                        if (newbieState.value?.typeState != null) propertyBean.type =
                            newbieState.value?.typeState.toString()
                        UpLogHelper.logIndex(
                            "preset_book_guide_show",
                            "听书大咖推荐_听书会员引导_出现",
                            propertyBean
                        )
                    }
                }
            }
        }
    }

}
