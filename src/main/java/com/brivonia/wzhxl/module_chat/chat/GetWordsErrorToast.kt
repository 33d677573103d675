/*
 * Error callback for a words request. Only when isOnlyLoading is set does it dismiss loading, and
 * then only if the view is a LoadingView. It then always toasts the exception with a fixed
 * network-error message.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.utils.toastException
import app.base.LoadingView

private class GetWordsErrorToast(
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (isOnlyLoading) {
            (mvpView as? LoadingView)?.dismissLoading()
        }
        toastException(e, "网络请求出错")
    }
}
