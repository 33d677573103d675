/*
 * Callback run when a request is subscribed that puts the view into its loading state.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import io.reactivex.disposables.Disposable
import app.update.UpdateView

/**
 * Starts loading state before request.
 */
internal class FinishTaskLoadingStarter(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        // The loading dialog appears only if either flag is set; the pull-refresh indicator always
        // shows when the view is non-null.
        if (isShowState || isOnlyLoading) mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }
}
