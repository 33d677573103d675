/*
 * Starts the loading UI when given a Disposable, which it never uses.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import io.reactivex.disposables.Disposable

/** 开始加载。 */
internal class UserinfoLoadingStarter(
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        // The loading dialog needs either flag set, but showPullRefreshing runs on every call.
        if (isShowState || isOnlyLoading)
            mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }
}
