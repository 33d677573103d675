/*
 * Subscription-start callback. When isShowState or isOnlyLoading is set, it shows loading with an
 * empty message. Whenever the view is a LoadingView, it also calls showPullRefreshing.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import io.reactivex.disposables.Disposable
import app.base.LoadingView

private class UpdateWordStartHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(d: Disposable) {
        if (isShowState || isOnlyLoading) {
            (mvpView as? LoadingView)?.showLoading("")
        }
        (mvpView as? LoadingView)?.showPullRefreshing()
    }
}
