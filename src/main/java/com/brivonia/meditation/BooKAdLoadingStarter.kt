/*
 * On subscribe, shows the loading view with an empty message if either flag is set, and always
 * starts the pull-refresh indicator; the Disposable is ignored.
 */
package com.brivonia.meditation

import app.update.UpdateView
import io.reactivex.disposables.Disposable

internal class BooKAdLoadingStarter(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}
