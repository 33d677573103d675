/*
 * On a throwable, dismisses loading when either flag is set, then shows the exception through
 * toastException with a fixed message.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.utils.toastException

internal class EmailRegisterToast(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) mvpView?.dismissLoading()
        e.toastException("网络请求出错")
    }
}
