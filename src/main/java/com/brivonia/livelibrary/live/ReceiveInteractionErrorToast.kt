/*
 * Handles a Throwable in two steps. First it closes the loading dialog when either loading flag is
 * set. Then it shows the exception as a toast with a fixed message.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.toastException
import app.update.UpdateView

class ReceiveInteractionErrorToast(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()//取消弹出框
        }
        it.toastException("网络请求出错")
    }
}
