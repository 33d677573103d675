/*
 * Error callback for a word update. If either isOnlyLoading or isShowState is set, it dismisses
 * loading on a LoadingView. It then always toasts the exception with a fixed network-error
 * message.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.utils.toastException
import app.base.LoadingView

private class UpdateWordErrorToast(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) {
            (mvpView as? LoadingView)?.dismissLoading()
        }
        toastException(e, "网络请求出错")
    }
}
