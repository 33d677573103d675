/*
 * Dismisses loading when isOnlyLoading or isShowState is set, then toasts the Throwable with a
 * fixed message; the constructor takes isOnlyLoading before isShowState, the reverse of the
 * loading starter.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.utils.toastException

internal class CheckConsultantLoginNetworkErrorHandler constructor(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> kotlin.Unit {

    override fun invoke(throwable: Throwable) {

        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }

        throwable.toastException("网络请求出错")
    }
}
