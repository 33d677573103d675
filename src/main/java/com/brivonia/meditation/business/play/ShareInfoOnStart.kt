/*
 * Runs on subscription. It shows a loading indicator with an empty message when either display
 * flag is set, then asks the view, if one is present, to show pull-refresh.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class ShareInfoOnStart(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(p1: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}
