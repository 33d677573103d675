/*
 * Handles one loaded page of chat items. A null or empty page ends load-more. Otherwise the
 * load-more state is completed and the items are appended.
 */
package com.brivonia.wzhxl.ui.main.recommend

import entity.ChatItem

internal class ListLoadCallback(private val fragment: RecommendFragment) : (List<ChatItem>?) -> Unit {
    override fun invoke(list: List<ChatItem>?) {
        if (list.isNullOrEmpty()) {
            fragment.adapter.loadMoreEnd()
        } else {
            fragment.adapter.loadMoreComplete()
            fragment.adapter.addData(list)
        }
        run {
            // The empty state follows all the adapter data, not just this page, so an empty final
            // page keeps earlier rows visible.
            if (fragment.adapter.data.isNullOrEmpty()) {
                fragment.showEmptyState(true)
            } else {
                fragment.showEmptyState(false)
            }
        }
    }
}
