/*
 * Throwable consumer that first closes the view's loading indicator when either loading flag is
 * set, then shows the throwable as a toast with a fixed network-error message.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.utils.toastException

class EmailSendCodeDismiss(
        val isOnlyLoading: Boolean,
        val isShowState: Boolean,
        val mvpView: UpdateView?
    ) : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            if (isOnlyLoading || isShowState) {
                mvpView?.run {
                    dismissLoading()
                }
            }
            it.toastException("网络请求出错")
        }
    }
