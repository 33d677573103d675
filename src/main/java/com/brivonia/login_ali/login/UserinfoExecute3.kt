/*
 * On subscription, shows loading with an empty message when either flag is set, then requests pull
 * refreshing regardless of the flags.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class UserinfoExecute3(
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val mvpView: UpdateView?
):Function1<Disposable, Unit> {

    override fun  invoke(it: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }

}
