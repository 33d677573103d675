/*
 * Holds one Compose-observable list of paged items and the hasMore, refreshing and loadingMore
 * flags, filled through MainItemPresent.loadMoreFlow; the callback resets the flags, sets hasMore,
 * and either replaces the list (refresh) or appends to it.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.brivonia.wzhxl.model.DiscoverTabBean
import com.chad.library.adapter.base.entity.MultiItemEntity

class PageItemsViewModel(private val pageIndex: Int) : ViewModel() {

    private val _items: SnapshotStateList<MultiItemEntity> = mutableStateListOf()

    /**
     * Read-only view; only the load callback mutates _items.
     */
    val items: List<MultiItemEntity>
        get() = _items

    var hasMore by mutableStateOf(true)

    var refreshing by mutableStateOf(false)

    var loadingMore by mutableStateOf(false)

    /**
     * Built with a null argument on first use.
     */
    val mainItemPresent by lazy { MainItemPresent(null) }

    fun loadItems(homeTab: DiscoverTabBean?, isRefresh: Boolean = false) = loadMoreItems(homeTab, isRefresh)

    fun loadMoreItems(
        homeTab: DiscoverTabBean?,
        isRefresh: Boolean = false
    ) {
        // A null tab returns without changing any flag.
        homeTab ?: return
        if (isRefresh) {
            refreshing = true
        }
        loadingMore = true
        mainItemPresent.loadMoreFlow(homeTab, isRefresh) { result ->
            // 加载完成时刷新列表并添加新数据，设置hasMore
            refreshing = false
            loadingMore = false

            // A null or empty result ends paging; a result with items sets hasMore back to true.
            hasMore = !result.isNullOrEmpty()

            // Clearing happens in the callback, so old items stay visible until the refresh result
            // arrives.
            if(isRefresh){
                _items.clear()
            }

            if (result != null) {
                _items.addAll(result)
            }
        }
    }
}
