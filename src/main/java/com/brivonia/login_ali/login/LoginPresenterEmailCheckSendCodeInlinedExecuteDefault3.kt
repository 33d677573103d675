/*
 * Runs with the Disposable of a starting request. It shows a loading view with an empty message
 * only when either state flag is set, and it always asks the view to show pull-refreshing.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class LoginPresenterEmailCheckSendCodeInlinedExecuteDefault3(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : kotlin.jvm.functions.Function1<Disposable, kotlin.Unit> {
    override fun invoke(it: Disposable) {
        if (isShowState || isOnlyLoading) {
            // Both calls go through mvpView?, so a null view turns this whole step into nothing.
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}
