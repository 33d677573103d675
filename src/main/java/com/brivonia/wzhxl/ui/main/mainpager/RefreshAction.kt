package com.brivonia.wzhxl.ui.main.mainpager

class RefreshAction(private val viewModel: MainModel) : suspend () -> Unit {
    override suspend fun invoke() {
        // The loading view shows while the page config and its sections load again.
        viewModel.showLoadingView = true
        viewModel.refreshData(true, true, false)
    }
}
