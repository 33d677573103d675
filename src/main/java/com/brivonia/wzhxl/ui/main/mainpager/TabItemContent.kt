/*
 * Renders one tab title in a scrollable tab row that is kept in step with a nested pager. The
 * label reads the pager's current page to choose its style, so it recomposes whenever the page
 * changes. A click first animates the pager to this tab and then scrolls the tab row to the same
 * item, both in the shared coroutine scope.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.DiscoverTabBean
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.utils.getEmpty

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabItemContent(
    private val nestedTabs: SnapshotStateList<DiscoverTabBean>,
    private val nestedPagerState: PagerState,
    private val scope: CoroutineScope,
    private val listRowTabState: Ref.ObjectRef<LazyListState>
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // Index must lie within nestedTabs, or the list lookup throws.
        val tab = nestedTabs[index]
        // The selected tab gets larger semibold text in the main text color, and the others get
        // smaller, normal-weight text in a fixed color.
        val isSelected = nestedPagerState.currentPage == index
        Text(
            tab.name.getEmpty(),
            modifier = Modifier.noRippleClickable {
                scope.launch {
                    nestedPagerState.animateScrollToPage(index)
                    // The ref's element is read only when the click runs, so whichever list state
                    // it holds at that moment is the one scrolled.
                    listRowTabState.element.animateScrollToItem(index)
                }
            },
            color = if (isSelected) colorResource(R.color.text_main) else Color(0xFF999DA6),
            fontSize = if (isSelected) 16.sp else 14.sp,
            fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
            lineHeight = 16.sp
        )
    }
}
