package com.brivonia.wzhxl.ui.main.mainpager

class RefreshAction(private val viewModel: MainModel) : suspend () -> Unit {
    override suspend fun invoke() {
        // The loading flag is always true here. The second argument is fixed at false.
        viewModel.refresh(needLoading = true, false)
    }
}
