/*
 * Supplies the pager's current page index, read fresh from pagerState on each call.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.pager.PagerState

/**
 * 实现 () -> Int：获取当前页码。
 */
class PagerCurrentPage(
    private val pagerState: PagerState,
) : () -> Int {
    override fun invoke(): Int = pagerState.currentPage
}
