/*
 * Handles a throwable by dismissing loading on the view when either flag is set, then toasting the
 * exception with a fixed message.
 */
package com.brivonia.livelibrary.live

import app.update.UpdateView
import com.melrenia.des.utils.toastException

internal class ShutdownErrorToaster(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?,
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        if (isOnlyLoading || isShowState) mvpView?.dismissLoading()
        p1.toastException("网络请求出错")
    }
}
