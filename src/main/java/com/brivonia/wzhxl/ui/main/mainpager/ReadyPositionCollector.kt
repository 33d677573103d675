/*
 * Clears the UI loading flag once the ready position state equals the vertical pager's current
 * page. This undoes the flag that PageCountCollector and PageOffsetCollector raise after their
 * one-second wait. The values are logged before and after the check.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.melrenia.des.utils.LogUtils

class ReadyPositionCollector(
    private val verticalPagerState: PagerState,
    private val uiLoadingState: MutableState<Boolean>,
    private val readyPositionState: State<Int?>,
) : suspend (Int?) -> Unit {
    override suspend fun invoke(readyPosition: Int?) {
        LogUtils.logd(
            "PageVideo  map  1 isUiLoading=${uiLoadingState.value} page=${verticalPagerState.currentPage}" +
                " readyPosition=$readyPosition",
        )
        val currentPage = verticalPagerState.currentPage
        // This reads the state's current value rather than the parameter. A null ready position
        // never clears the flag.
        val currentReadyPosition = readyPositionState.value
        if (currentReadyPosition != null && currentPage == currentReadyPosition) {
            uiLoadingState.value = false
        }

        LogUtils.logd(
            "PageVideo  map isUiLoading=${uiLoadingState.value}" +
                " page=${verticalPagerState.currentPage} readyPosition=$readyPosition",
        )
    }
}
