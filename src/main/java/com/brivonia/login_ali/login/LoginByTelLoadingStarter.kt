/*
 * Subscription callback that runs when the Disposable arrives. It shows a loading indicator if
 * either flag is set, and always starts the pull-refresh display.
 */
package com.brivonia.login_ali.login

import io.reactivex.disposables.Disposable
import app.update.UpdateView

class LoginByTelLoadingStarter(
        private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        if (isShowState || isOnlyLoading)
            mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }
}
