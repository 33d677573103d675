/*
 * An error callback. It dismisses the view's loading indicator only when loading or state display
 * was requested, then always toasts the throwable with a fixed message.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.utils.toastException

class PPresenterLoginUserinfoErrorHandler(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        p1.toastException("网络请求出错")
    }
}
