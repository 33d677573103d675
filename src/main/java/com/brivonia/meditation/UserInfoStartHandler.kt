/*
 * On subscription to a userinfo request, shows loading with an empty message when either flag is
 * set.
 */
package com.brivonia.meditation

import app.update.UpdateView
import io.reactivex.disposables.Disposable

/** Called on subscription for PresenterMain.userinfo: show loading / pull refreshing. */
internal class UserInfoStartHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : Function1<Disposable, Unit> {

    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        // The pull-refresh state is shown on every subscription, whatever the flags.
        mvpView?.showPullRefreshing()
    }
}
