package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.pager.PagerState

class CurrentPageProvider(
    private val verticalPagerState: PagerState,
) : () -> Int {
    /**
     * Re-reads the pager's current page on every call.
     */
    override fun invoke(): Int = verticalPagerState.currentPage
}
