/*
 * Subscribe hook that shows loading with an empty message when either flag is set. It also calls
 * showPullRefreshing whenever the view is non-null. The Disposable is not used.
 */
package com.brivonia.wzhxl.module_chat.rtc

import io.reactivex.disposables.Disposable
import app.update.UpdateView

/**
 * 订阅时 mvpView.showLoading / showPullRefreshing
 */
internal class LauncherVideoConfigShowLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (this.isShowState || this.isOnlyLoading) {
            this.mvpView?.showLoading("")
        }
        this.mvpView?.showPullRefreshing()
    }
}
