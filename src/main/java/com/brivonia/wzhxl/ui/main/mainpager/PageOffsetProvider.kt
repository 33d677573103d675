/*
 * Reads the pager's offset fraction anew on every call.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.pager.PagerState

private class PageOffsetProvider(
    private val verticalPagerState: PagerState,
) : () -> Float {
    override fun invoke(): Float = verticalPagerState.currentPageOffsetFraction
}
