/*
 * Handles a request failure by dismissing the loading view when either flag says one was shown,
 * then toasting the exception with a fixed network-error message.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import app.update.UpdateView
import com.melrenia.des.utils.toastException

class PostActionPlayRecordErrorHandler(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (isOnlyLoading || isShowState) mvpView?.dismissLoading()
        toastException(it, "网络请求出错")
    }
}
