/*
 * Throwable callback that hides loading when either flag is set and then shows the error as a
 * toast with a fixed fallback message.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.utils.toastException

class EmailCheckExistToast(
    private val isOnlyLoading: Boolean, 
    private val isShowState: Boolean, 
    private val mvpView: UpdateView?
):(Throwable) -> Unit{
    override fun invoke(p1: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        p1.toastException("网络请求出错")
    }
}
