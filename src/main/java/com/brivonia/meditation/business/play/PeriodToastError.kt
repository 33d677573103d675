/*
 * Error callback that dismisses loading only when isOnlyLoading is set, then always toasts the
 * throwable.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.utils.toastException
import app.update.UpdateView

class PeriodToastError(
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (isOnlyLoading) {
            mvpView?.dismissLoading()
        }
        it.toastException("网络请求出错")
    }
}
