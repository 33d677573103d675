/*
 * Error callback for the shutdown-interaction request: it hides loading when either loading-only
 * or show-state mode is set, then toasts the throwable.
 */
package com.brivonia.livelibrary.live

import app.update.UpdateView
import com.melrenia.des.utils.toastException

internal class ShutdownInteractionError(private val isOnlyLoading: Boolean, private val isShowState: Boolean, private val mvpView: UpdateView?) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (isOnlyLoading || isShowState) mvpView?.dismissLoading()
        it.toastException("网络请求出错")
    }
}
