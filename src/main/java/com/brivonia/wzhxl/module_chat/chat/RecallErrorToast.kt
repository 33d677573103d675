/*
 * Dismisses loading when either flag is set, then toasts the error. The constructor takes
 * isOnlyLoading before isShowState, the reverse of RecallErrorHandler.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.utils.toastException

class RecallErrorToast(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        run {
            if (isOnlyLoading || isShowState) {
                mvpView?.dismissLoading()
            }
            throwable.toastException("网络请求出错")
        }
    }
}
