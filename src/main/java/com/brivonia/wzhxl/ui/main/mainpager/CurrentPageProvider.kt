/*
 * Exposes the pager's current page as a callback that reads it fresh on each call.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.pager.PagerState

class CurrentPageProvider(private val nestedPagerState: PagerState) : () -> Int {
    override fun invoke(): Int {
        return nestedPagerState.currentPage
    }
}
