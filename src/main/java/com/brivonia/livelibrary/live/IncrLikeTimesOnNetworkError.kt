/*
 * On a network failure, dismisses loading when either display flag is set, then toasts the
 * exception with a fixed message.
 */
package com.brivonia.livelibrary.live

import app.update.UpdateView
import com.melrenia.des.utils.toastException

/**
 * Takes isOnlyLoading before isShowState, unlike IncrLikeTimesOnError and
 * IncrLikeTimesShowLoading.
 */
class IncrLikeTimesOnNetworkError(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        it.toastException("网络请求出错")
    }
}
