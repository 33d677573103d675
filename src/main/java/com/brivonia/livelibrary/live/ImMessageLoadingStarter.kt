/*
 * Runs on subscription: shows a loading indicator with empty text when either flag is set, then
 * asks a non-null view to show pull-refreshing regardless of the flags.
 */
package com.brivonia.livelibrary.live

import io.reactivex.disposables.Disposable
import app.update.UpdateView

class ImMessageLoadingStarter(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override operator fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}
