package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.pager.PagerState

class PageCountProvider(
    private val verticalPagerState: PagerState,
) : () -> Int {
    /**
     * A count of 1 means the pager holds only its loading page.
     */
    override fun invoke(): Int = verticalPagerState.pageCount
}
