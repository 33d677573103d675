/*
 * Error callback for a lottery detail request: it hides the view's loading indicator when loading
 * or state display is on, then toasts the throwable with a fixed message.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.toastException

import app.update.UpdateView

class LotteryDetailNetworkErrorHandler(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        throwable.toastException("网络请求出错")
    }
}
