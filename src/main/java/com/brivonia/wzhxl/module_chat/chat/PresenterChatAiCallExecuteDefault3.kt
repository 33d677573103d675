/*
 * When the request is subscribed, shows a loading indicator with an empty message if either
 * loading flag is set, and always starts the pull-refresh indicator whatever the flags are.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class PresenterChatAiCallExecuteDefault3 constructor(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
) : (Disposable) -> Unit {
    override fun invoke(disp: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}
