/*
 * Error handler for a thrown Throwable: it hides the loading indicator when either flag is true,
 * then passes the exception to toastException with a fixed fallback message.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.utils.toastException

class BindTelDismissOnError(private val isOnlyLoading: Boolean, private val isShowState: Boolean, private val mvpView: UpdateView?) : (Throwable) -> Unit{
    override fun invoke(e: Throwable) {
        if (isOnlyLoading) {
            mvpView?.dismissLoading()
        } else if (isShowState) {
            mvpView?.dismissLoading()
        }
        e.toastException("网络请求出错")
    }

}
