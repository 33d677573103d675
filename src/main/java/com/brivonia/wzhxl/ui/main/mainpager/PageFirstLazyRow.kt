/*
 * Supplies the content of the tab strip's lazy row. Each time the row runs it, one PageFirstItem
 * is built from the constructor state, and one item is registered per tab title. Every item is
 * keyed by TabTitleLabel and rendered by that shared PageFirstItem.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.fragment.app.FragmentActivity

import com.brivonia.wzhxl.model.HomeMainPageConfigBean

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

@ExperimentalFoundationApi
internal class PageFirstLazyRow(
    private val tabTitles: State<List<HomeMainPageConfigBean>>,
    private val viewModel: MainModel,
    private val popupPosition: MutableState<Rect?>,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val lazyRowState: Ref.ObjectRef<LazyListState>,
    private val activity: FragmentActivity
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        val item = PageFirstItem(tabTitles, viewModel, popupPosition, coroutineScope, pagerState, lazyRowState,activity)
        // The count is read from the list at this moment, so an empty list yields no items.
        // Because identity comes from the TabTitleLabel key, the row keeps an item's remembered
        // state with its key rather than its position when the list changes.
        lazyRow.items(
            getTabTitles(tabTitles).size,
            key = TabTitleLabel(tabTitles),
            itemContent = { index -> item(this, index) }
        )
    }
}
