package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.brivonia.wzhxl.utils.loadingUI

/**
 * 功能：列表底部的加载更多状态
 */
class PageItemsLambda(private val pageItemsViewModel: PageItemsViewModel) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(thisItem: LazyItemScope) {
        // hasMore is read on every composition, so the footer follows its current result.
        loadingUI(pageItemsViewModel.hasMore)
    }
}
