/*
 * Runs at subscription time to show loading when either flag is set, and the view's pull-refresh
 * state.
 */
package com.brivonia.meditation.business.mine.login

import io.reactivex.disposables.Disposable
import app.update.UpdateView

class ShowLoadingConsumer(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading)
            mvpView?.showLoading("")
        // Pull-refresh is shown whatever the flags are.
        mvpView?.showPullRefreshing()
    }
}
