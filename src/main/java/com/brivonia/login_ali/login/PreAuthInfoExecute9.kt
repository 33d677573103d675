/*
 * Error consumer for the pre-auth request. It hides the loading view if either loading flag was
 * set, then calls toastException on the throwable with a fixed message string.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.utils.toastException

internal class PreAuthInfoExecute9(private val isOnlyLoading: Boolean,
                                   private val isShowState: Boolean,
                                   private val mvpView: UpdateView?
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        e.toastException("网络请求出错")
    }
}
