/*
 * Handles a request failure by hiding the loading indicator, but only when either flag shows that
 * loading was displayed, and then toasting the exception.
 */
package com.brivonia.wzhxl.ui.account

import com.melrenia.des.utils.toastException
import app.update.UpdateView

class VerifyLoginCodeError(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        // The toast is shown whatever the flags are, with the fixed text passed alongside the
        // exception.
        toastException(e, "网络请求出错")
    }
}
