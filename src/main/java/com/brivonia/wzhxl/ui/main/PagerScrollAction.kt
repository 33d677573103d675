/*
 * Jumps the pager to a fixed page with no animation. The call is launched in the given scope
 * because scrollToPage is a suspend function.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// PagerScrollAction.kt 文件
class PagerScrollAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            pagerState.scrollToPage(index)
        }
    }
}
