package com.brivonia.meditation.business.play

import io.reactivex.disposables.Disposable
import app.update.UpdateView

class PeriodLoadingStarter(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        // The loading view appears only in state or loading-only mode. Pull-refreshing is shown
        // whenever a view exists.
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}
