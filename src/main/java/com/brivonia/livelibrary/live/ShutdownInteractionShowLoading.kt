/*
 * Subscribe hook for the shutdown request: it shows loading with an empty message when either flag
 * is set, and always asks the view to show pull-refreshing.
 */
package com.brivonia.livelibrary.live

import app.update.UpdateView
import io.reactivex.disposables.Disposable

internal class ShutdownInteractionShowLoading(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        if (isShowState || isOnlyLoading) mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }
}
