/*
 * Runs on subscription: shows the loading view with an empty message when either flag is set, and
 * always shows the pull-refresh indicator.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import io.reactivex.disposables.Disposable
import app.update.UpdateView

class HotKeysLoadingStart(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
) : Function1<Disposable, Unit> {
    override fun invoke(it: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}
