/*
 * Handles a network failure as a (Throwable) -> Unit callback: dismisses loading when either flag
 * is set, then toasts the exception with a fixed message. The constructor takes isOnlyLoading
 * before isShowState.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.utils.toastException

class PresenterChatLauncherVideoConfigNetError(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        e.toastException("网络请求出错")
    }
}
