/*
 * Error callback that dismisses the loading view when either loading flag is set, then shows a
 * toast for the throwable with a fixed network-error fallback message.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.utils.toastException

class AgreementCreateErrorToast(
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
