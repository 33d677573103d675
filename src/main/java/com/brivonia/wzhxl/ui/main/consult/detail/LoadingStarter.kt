package com.brivonia.wzhxl.ui.main.consult.detail

import io.reactivex.disposables.b_2
import app.update.UpdateView

class LoadingStarter(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (b_2) -> Unit {
    
    override fun invoke(disposable: b_2) {
        // The loading view shows only for these two flags; pull refresh always shows.
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}
