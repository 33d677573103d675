/*
 * On a throwable, dismisses the loading indicator only when isOnlyLoading is set, then toasts the
 * error with a fixed message.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.toastException
import app.update.UpdateView

class InteractionListOnFailure(
    val isOnlyLoading: Boolean,
    val mvpView: UpdateView?,
) : (Throwable) -> Unit {
    override
    fun invoke(it: Throwable) {
        if (isOnlyLoading) {
            mvpView?.dismissLoading()
        }
        it.toastException("网络请求出错")
    }
}
