/*
 * Throwable callback that dismisses loading when either flag is set and then toasts the exception
 * with a fixed network-error message.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.utils.toastException
import app.update.UpdateView

class ToastErrorHandler(private val isOnlyLoading: Boolean, private val isShowState: Boolean, private val mvpView: UpdateView?) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) mvpView?.dismissLoading()
        e.toastException("网络请求出错")
    }
}
