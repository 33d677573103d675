/*
 * Runs when a request is subscribed: shows a loading indicator if show-state or loading-only is
 * set, and always marks the view as pull-refreshing. The Disposable is not used.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import io.reactivex.disposables.Disposable

/**
 * 网络请求开始时展示loading/下拉刷新状态
 */
class ShareWechatLoadingShower(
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
