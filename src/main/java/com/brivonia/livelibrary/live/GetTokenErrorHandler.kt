/*
 * Handles a failed token request: it hides loading only if either loading flag is set, then always
 * shows a toast for the exception with a fixed error message.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.toastException
import app.update.UpdateView

class GetTokenErrorHandler(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        toastException(e, "网络请求出错")
    }
}
