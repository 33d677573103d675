/*
 * Handles a failed request by dismissing the view's loading indicator when either loading flag is
 * set, then always toasting the exception.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.toastException
import app.update.UpdateView

class ImMessageErrorDismisser(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        toastException(e, "网络请求出错")
    }
}
