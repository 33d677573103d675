/*
 * Shows a loading view with an empty message when either display flag is set, and always starts
 * pull-to-refresh. The Disposable is not used.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import io.reactivex.disposables.Disposable

/**
 * 该接口中，发起请求，调用 loading 的显示，实现根据参数 需要显示界面的 Loading 效果
 */
class OngoingLiveShowLoading(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()       //显示下拉刷新的效果
    }
}
