/*
 * Click action for a tab: in the given scope it jumps the pager to that tab's page with no offset,
 * then animates the tab row so that the tab becomes the first visible item.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class ScrollToPageAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
    private val lazyRowState: Ref.ObjectRef<LazyListState>,
) : () -> Unit {
    override fun invoke() {
        // scrollToPage suspends until the jump finishes, so the row animation starts only
        // afterwards; lazyRowState.element is read at that point, so whichever row state the ref
        // holds then is used.
        scope.launch {
            pagerState.scrollToPage(index, 0F)
            lazyRowState.element.animateScrollToItem(index, 0)
        }
    }
}
