/*
 * Runs on subscription: shows loading only when either flag is set, but always asks the view to
 * show pull-refreshing.
 */
package com.brivonia.wzhxl.module_chat.rtc

import io.reactivex.disposables.Disposable
import app.update.UpdateView

/**
 * 显示Loading闭包
 */
class ShowLoadingAction(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }
}
