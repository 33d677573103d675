/*
 * Wraps the shared pager-state holder in a lambda that reads the current page on each call, not
 * once.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.pager.PagerState
import kotlin.jvm.internal.Ref

class TopCurrentPageProvider constructor(
    private val topPagerState: Ref.ObjectRef<PagerState>
) {
    operator fun invoke(): () -> Int {
        return {
            topPagerState.element.currentPage
        }
    }
}
