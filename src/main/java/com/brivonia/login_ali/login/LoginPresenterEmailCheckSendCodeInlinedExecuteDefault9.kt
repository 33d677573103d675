/*
 * On a request error, it dismisses loading only if either loading flag is set. It then always
 * shows the exception as a toast, passing a fixed message string.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.utils.toastException

class LoginPresenterEmailCheckSendCodeInlinedExecuteDefault9(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    override fun invoke(it: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        it.toastException("网络请求出错")

    }
}
