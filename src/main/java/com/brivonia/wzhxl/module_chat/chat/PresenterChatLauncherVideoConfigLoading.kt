/*
 * Runs with the request's Disposable, which it does not use. It shows an empty-text loading dialog
 * when either flag is set, and always calls showPullRefreshing.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class PresenterChatLauncherVideoConfigLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit{
    override fun invoke(p1: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}
