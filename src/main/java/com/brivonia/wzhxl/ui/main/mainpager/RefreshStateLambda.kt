/*
 * On refresh, clears the current items through the model first, then reloads the page with the
 * refresh flag true.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.DiscoverTabBean
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 功能：刷新时移除列表项并重新加载当前页
 */
fun refreshStateLambda(viewModel: MainModel, items: List<MultiItemEntity>, pageItemsViewModel: PageItemsViewModel, nestedPage: DiscoverTabBean) {
    viewModel.removeFlowItems(items)
    pageItemsViewModel.loadItems(nestedPage, true)// 下拉刷新
}
