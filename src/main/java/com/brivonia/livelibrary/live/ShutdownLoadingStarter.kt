/*
 * Runs when a subscription starts: shows a loading dialog with empty text if either flag is set,
 * and shows pull-refresh state on the view regardless of flags.
 */
package com.brivonia.livelibrary.live

import app.update.UpdateView
import io.reactivex.disposables.Disposable

internal class ShutdownLoadingStarter(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
) : (Disposable) -> Unit {

    override fun invoke(p1: Disposable) {
        if (isShowState || isOnlyLoading)
            mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }
}
