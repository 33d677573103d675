/*
 * Subscribe callback that shows the loading view when either flag is set and then always starts
 * the pull-to-refresh indicator. The Disposable is not used.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import io.reactivex.disposables.Disposable

/**
 * 开始回调，进行加载或者刷新操作
 */
internal class SendRegCodeStart(
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}
