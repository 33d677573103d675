/*
 * Subscription hook for the pre-auth request. If either flag is set, it shows a loading view with
 * an empty message, and then it shows the pull-to-refresh indicator in every case.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import io.reactivex.disposables.Disposable

internal class PreAuthInfoExecute3(private val isShowState: Boolean,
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
