/*
 * When the request is subscribed, shows loading if either display flag is set and always starts
 * the pull-to-refresh indicator. The Disposable is not used.
 */
package com.brivonia.wzhxl.ui.main.mine

import io.reactivex.disposables.Disposable
import app.update.UpdateView

internal class ShowLatestWechatUserLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }
}
