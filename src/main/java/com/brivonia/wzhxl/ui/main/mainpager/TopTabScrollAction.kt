/*
 * Animates the top tab row's lazy list to the item at the given index, and does nothing when the
 * tab list is empty.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.lazy.LazyListState
import com.brivonia.wzhxl.model.RecommendTopBean
import kotlin.jvm.internal.Ref

class TopTabScrollAction constructor(
    private val toplist: List<RecommendTopBean>,
    private val topTabState: Ref.ObjectRef<LazyListState>
) {
    suspend operator fun invoke(index: Int) {
        if (toplist.size > 0) {
                topTabState.element.animateScrollToItem(index = index)
        }
    }
}
