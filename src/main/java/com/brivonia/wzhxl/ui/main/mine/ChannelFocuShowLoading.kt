/*
 * Runs when the request is subscribed. It shows a loading view only when isShowState or
 * isOnlyLoading is set, and it shows the pull-refresh indicator in every case;
 * DismissRefreshRunnable and DismissRefreshTask hide that indicator.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import io.reactivex.disposables.Disposable

/**
 * 订阅时显示加载状态
 */
internal class ChannelFocuShowLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override operator fun invoke(t: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}
