/*
 * On a thrown error, dismisses loading if either flag is set, then shows a toast for the exception
 * with a fixed message.
 */
package com.brivonia.community

import app.update.UpdateView
import com.melrenia.des.utils.toastException

class PostQuestionToastError18(private val isOnlyLoading: Boolean, private val isShowState: Boolean, private val mvpView: UpdateView?) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        e.toastException("网络请求出错")
    }
}
