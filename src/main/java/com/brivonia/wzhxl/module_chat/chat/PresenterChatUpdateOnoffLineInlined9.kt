/*
 * Handles a Throwable by first dismissing mvpView's loader if either loading flag is set. It then
 * passes the error and a fixed message to toastException.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.toastException
import app.update.UpdateView

class PresenterChatUpdateOnoffLineInlined9(
    val isOnlyLoading: Boolean, val isShowState: Boolean, val mvpView: UpdateView?
) : Function1<Throwable, Unit> {
    override fun invoke(p0: Throwable) {
        if (isOnlyLoading || isShowState)
            mvpView?.apply { dismissLoading() }
        toastException(p0, "网络请求出错")
    }
}
