/*
 * Reacts to a change of the main pager's page. When the main pager shows this section
 * (parentPage), the vertical pager holds a single page and no load is running, it starts loading
 * the video list. The loadingMore flag guards the request, so repeated calls during a load don't
 * fire again. The other state reads only feed the debug log.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.melrenia.des.utils.LogUtils

// 主页面切换时的预判断
private class BadgeCountCollector(
    private val verticalPagerState: PagerState,
    private val parentPage: Int,
    private val viewModelVideo: PageVideoModel,
    private val readyPositionState: State<Int?>,
    private val uiLoadingState: MutableState<Boolean>,
) : suspend (Int?) -> Unit {
    override suspend fun invoke(pagerCurrentPage: Int?) {
        // pagerCurrentPage  主页面PagerState的绑定发生变化了
        val pageCount = verticalPagerState.pageCount
        val readyPosition = readyPositionState.value
        val currentPage = verticalPagerState.currentPage
        LogUtils.logd(
            "PageVideo  map  pagerCurrentPage pageCount=$pageCount " +
                " pagerCurrentPage=$pagerCurrentPage" +
                " readyPosition=$readyPosition  currentPage=$currentPage" +
                " isUiLoading=${uiLoadingState.value}  ",
        )
        if (pagerCurrentPage == parentPage &&
            verticalPagerState.pageCount == 1 &&
            viewModelVideo.getLoadingMore().not()
        ) {
            // 当前页面处于主界面时 && 当前VerticalPage落实仅 loading页

            viewModelVideo.setLoadingMore(true)
            viewModelVideo.getVideoList()
        }
    }
}
