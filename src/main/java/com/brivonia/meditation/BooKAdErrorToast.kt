/*
 * Error callback for the book-ad request: it dismisses the loading view when either flag is set,
 * then shows a toast for the exception.
 */
package com.brivonia.meditation

import app.update.UpdateView

internal class BooKAdErrorToast(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        com.melrenia.des.utils.toastException(e, "网络请求出错")
    }
}
