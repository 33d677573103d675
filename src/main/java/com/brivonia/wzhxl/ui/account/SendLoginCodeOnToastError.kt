/*
 * On a Throwable, it dismisses loading when either flag is set. It then shows the exception as a
 * toast, with a fixed fallback message.
 */
package com.brivonia.wzhxl.ui.account

import app.update.UpdateView
import com.melrenia.des.utils.toastException

internal class SendLoginCodeOnToastError(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (@ParameterName(name = "e") Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        toastException(e, "网络请求出错")
    }
}
