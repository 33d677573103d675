/*
 * Runs when the vertical pager's page count changes. If the current page is a loaded video, there
 * is more than one page and toBooleanNonNull of isDataLoading is true, it starts playback of that
 * page. After a one-second wait it sets the UI loading flag unless the ready position has reached
 * the current page. ReadyPositionCollector clears that flag later.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toBooleanNonNull

import kotlinx.coroutines.delay

internal class PageCountCollector(
    private val verticalPagerState: PagerState,
    private val viewModel: MainModel?,
    private val viewModelVideo: PageVideoModel,
    private val readyPositionState: State<Int?>,
    private val uiLoadingState: MutableState<Boolean>,
) : suspend (Int) -> Unit {
    override suspend fun invoke(pageCount: Int) {
        // pageCount  分页数量变化了
        val page = verticalPagerState.currentPage
        val pagerCurrentPage = viewModel?.getBadgeCount()
        val readyPosition = readyPositionState.value
        val currentPage = verticalPagerState.currentPage
        LogUtils.logd(
            "PageVideo  map pageCount=$pageCount pagerCurrentPage=$pagerCurrentPage" +
                " readyPosition=$readyPosition page=$page currentPage=$currentPage" +
                " isLoading=${viewModelVideo.getLoadingMore()}  ",
        )

        if (page < viewModelVideo.getVideoListState().size &&
            pageCount > 1 &&
            viewModel?.isDataLoading.toBooleanNonNull()
        ) {
            LogUtils.logd("PageVideo  map pageCount=$pageCount readyToPositon ")
            viewModelVideo.playPage(page)
            // This gives playback a second to become ready. The page and the ready position are
            // read again afterwards because the user may have swiped in the meantime. For example,
            // with the current page at 2 and the ready position still 1 or null, loading is shown.
            delay(1000)
            val finalPage = verticalPagerState.currentPage
            val finalReady = readyPositionState.value
            if (finalReady == null || finalPage != finalReady) {
                uiLoadingState.value = true
            }
        }
    }
}
