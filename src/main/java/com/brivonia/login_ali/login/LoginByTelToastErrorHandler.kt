/*
 * Error callback that dismisses loading when either flag is set and then shows a toast for the
 * throwable via toastException. Its constructor takes isOnlyLoading before isShowState.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.utils.toastException
import app.update.UpdateView

class LoginByTelToastErrorHandler(
        private val isOnlyLoading: Boolean, private val isShowState: Boolean, private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (isOnlyLoading || isShowState)
            mvpView?.dismissLoading()
        it.toastException("\u7f51\u7edc\u8bf7\u6c42\u51fa\u9519")
    }
}
