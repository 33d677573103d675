/*
 * On subscription, shows the loading view only when a display flag is set, and starts pull-refresh
 * whenever mvpView is present.
 */
package com.brivonia.livelibrary.live

import app.update.UpdateView
import io.reactivex.disposables.Disposable

/**
 * 开始加载动画和背景
 */
class UserCancelLoading(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }
}
