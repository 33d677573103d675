/*
 * Reads the pager's current page through a shared reference, so a replaced PagerState is seen on
 * the next call.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.foundation.pager.PagerState
import kotlin.jvm.internal.Ref

internal class PagerCurrentPageProvider(
    private val pagerState: Ref.ObjectRef<PagerState>,
) : () -> Int {
    override fun invoke(): Int {
        return pagerState.element.currentPage
    }
}
