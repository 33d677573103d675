/*
 * Handles picking a tab from the popup. It hides the popup, logs the click with the position
 * "frompop", and then animates the nested pager and the tab row to the chosen index, matching the
 * tab row's own click.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.brivonia.wzhxl.model.DiscoverTabBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabPopupItemAction(
    private val nestedTabs: SnapshotStateList<DiscoverTabBean>?,
    private val index: Int, private val scope: CoroutineScope,
    private val showPopup: MutableState<Boolean>,
    private val nestedPagerState: PagerState,
    private val listRowTabState: Ref.ObjectRef<LazyListState>
) : () -> Unit {
    override fun invoke() {
        // The popup closes at once, while the scrolling happens later inside the launched
        // coroutine.
        showPopup.value = false
        //日志上报
        if (!nestedTabs.isNullOrEmpty()) {
            val item = nestedTabs?.get(index)
            UpLogHelper.logIndex(
                "pageindex_find_flow_tab", "信息流_tab_点击",
                UpPropertyBean().apply {
                    tabtype = item?.type
                    tabname = item?.name
                    clickpos = "frompop"
                }
            )
        }
        // The page scroll finishes before the tab row scrolls, because both steps run in order in
        // one coroutine.
        scope.launch {
            nestedPagerState.animateScrollToPage(index)
            listRowTabState.element.animateScrollToItem(index)
        }
    }
}
