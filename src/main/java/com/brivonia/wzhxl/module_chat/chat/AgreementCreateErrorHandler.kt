package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.toastException
import app.update.UpdateView

internal class AgreementCreateErrorHandler(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Loading is dismissed when either flag is set, and the throwable is always toasted.
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        it.toastException("网络请求出错")
    }
}
