/*
 * Draws the list's loading footer, ignoring the item scope and passing the view model's has-more
 * flag to loadingUI.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.brivonia.wzhxl.utils.loadingUI

class LoadingItem(private val viewModel: MainModel) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        loadingUI(hasMore = viewModel.isHasMore())
    }
}
