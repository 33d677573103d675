/*
 * Handles an error thrown by the agreement request. It dismisses the loading view when either
 * loading flag is set, and then toasts the exception, passing a fixed network-error message.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.utils.toastException

class PresenterChatAgreementReadExecuteDefault9 constructor(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        it.toastException("网络请求出错")
    }
}
