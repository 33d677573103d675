/*
 * Subscribe-time hook that receives the Disposable. It shows a loading indicator only when either
 * display flag is set, and starts the pull-refresh indicator regardless of the flags.
 */
package com.brivonia.login_ali.login

import io.reactivex.disposables.Disposable

import app.update.UpdateView

internal class CheckConsultantLoginShowLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}
