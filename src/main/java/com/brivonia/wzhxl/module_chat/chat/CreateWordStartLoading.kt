/*
 * Runs on subscription to the word-list request: it shows loading when a state view or loading was
 * requested, and always shows pull-refresh.
 */
package com.brivonia.wzhxl.module_chat.chat

import io.reactivex.disposables.Disposable
import app.update.UpdateView

internal class CreateWordStartLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}
