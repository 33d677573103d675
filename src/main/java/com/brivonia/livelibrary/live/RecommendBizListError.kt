/*
 * Error callback for the recommend list request: it hides loading only in loading-only mode, then
 * toasts the throwable with a fixed message.
 */
package com.brivonia.livelibrary.live

import app.update.UpdateView
import com.melrenia.des.utils.toastException

internal class RecommendBizListError(private val isOnlyLoading: Boolean, private val mvpView: UpdateView?) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (isOnlyLoading) mvpView?.dismissLoading()
        it.toastException("网络请求出错")
    }
}
