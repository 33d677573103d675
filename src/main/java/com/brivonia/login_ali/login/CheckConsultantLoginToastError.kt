/*
 * Error hook that hides the loading indicator when either display flag is set, then reports the
 * throwable through toastException with a fixed message.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.utils.toastException

import app.update.UpdateView

internal class CheckConsultantLoginToastError(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        it.toastException("网络请求出错")
    }
}
