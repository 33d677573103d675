/*
 * On click, scrolls the course section to just under the title bar, but only when that section is
 * already visible.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CourseScrollClick(
    private val listState: LazyListState,
    private val coroutineScope: CoroutineScope,
    private val titleHeight: Int
) : () -> Unit {
    override fun invoke() {
        // Scroll the visible course section so it sits just below the title bar.
        val item = listState.layoutInfo.visibleItemsInfo.firstOrNull {
            it.contentType == "like_Course"
        }
        if (item != null) {
            coroutineScope.launch {
                // The negative offset leaves the item's top titleHeight pixels below the viewport
                // start, so the title bar does not cover it.
                listState.animateScrollToItem(item.index, -titleHeight)
            }
        }
    }
}
