package com.brivonia.wzhxl.ui.main.consult.detail

import io.reactivex.disposables.Disposable
import app.update.UpdateView

/** On subscribe: show loading when a state or loading is wanted, then always start pull-refreshing. */
internal class PlayRecordLoadingStarter(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        // Loading shows only when a state or loading-only display is wanted.
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        // Pull-refreshing starts on every subscribe, even without loading.
        mvpView?.showPullRefreshing()
    }
}
