/*
 * When the request is subscribed, shows loading only if isShowState or isOnlyLoading is set, then
 * calls showPullRefreshing unconditionally; the Disposable is unused and a null mvpView skips both
 * calls.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import io.reactivex.disposables.Disposable

internal class CheckConsultantLoginLoadingStarter constructor(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (io.reactivex.disposables.Disposable) -> kotlin.Unit {

    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}
