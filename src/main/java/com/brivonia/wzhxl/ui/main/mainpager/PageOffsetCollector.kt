/*
 * Acts on changes of the pager's offset fraction, but only when toBooleanNonNull of isDataLoading
 * is true and the pager rests exactly on a page. Resting on the page just past the loaded list
 * requests more videos unless a load is already running. Resting on a loaded video plays it, and
 * after one second it raises the UI loading flag if that page is still not the ready position.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toBooleanNonNull

import kotlinx.coroutines.delay

internal class PageOffsetCollector(
    private val verticalPagerState: PagerState,
    private val viewModel: MainModel?,
    private val viewModelVideo: PageVideoModel,
    private val readyPositionState: State<Int?>,
    private val uiLoadingState: MutableState<Boolean>,
) : suspend (Float) -> Unit {
    override suspend fun invoke(pageOffset: Float) {
        val readyPosition = readyPositionState.value
        val startPage = verticalPagerState.currentPage
        LogUtils.logd(
            "PageVideo  map currentPageOffsetFraction pageoffset=$pageOffset" +
                "  readyPosition=$readyPosition  currentPage=$startPage" +
                " isUiLoading=${uiLoadingState.value}  ",
        )
        if (viewModel?.isDataLoading.toBooleanNonNull().not()) return

        val currentPage = verticalPagerState.currentPage
        // Mid-swipe fractions such as 0.4 return here, so work happens only on a settled page.
        if (pageOffset != 0f) return

        // With 5 videos, page 5 is the one after the last video, so it triggers the next load
        // instead of a list lookup.
        if (currentPage == viewModelVideo.getVideoListState().size) {
            if (viewModelVideo.getLoadingMore().not()) {
                viewModelVideo.setLoadingMore(true)
                viewModelVideo.getVideoList()
            }
            return
        }

        val item = viewModelVideo.getVideoListState()[currentPage]
        viewModelVideo.playPage(currentPage)
        val readyPosition2 = readyPositionState.value
        val currentPage2 = verticalPagerState.currentPage

        LogUtils.logd(
            "PageVideo  map currentPageOffsetFraction 2 pageoffset=$pageOffset" +
                "  readyPosition=$readyPosition2 page=$currentPage currentPage=$currentPage2" +
                " isUiLoading=${uiLoadingState.value}  item=${item.title}",
        )
        // After the wait, the values are re-read because the page or the ready position may have
        // changed.
        delay(1000)
        val finalPage = verticalPagerState.currentPage
        val finalReady = readyPositionState.value
        if (finalReady == null || finalPage != finalReady) {
            uiLoadingState.value = true
        }
    }
}
