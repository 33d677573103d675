/*
 * Runs when the send-login-code request is subscribed. It shows a loading view with an empty
 * message if either loading flag is set, and then asks the view, if any, to show pull-refresh
 * whatever the flags are.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import io.reactivex.disposables.Disposable

/**
 * 网络请求开始。
 */
internal class SendLoginCodeLoadingStarter(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : Function1<Disposable, Unit> {
    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}
