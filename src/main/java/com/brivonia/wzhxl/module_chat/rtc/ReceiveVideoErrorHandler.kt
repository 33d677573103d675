/*
 * Error callback: if either loading flag is set, it dismisses the view's loading indicator, then
 * shows the throwable as a toast with a fixed message.
 */
package com.brivonia.wzhxl.module_chat.rtc

import app.update.UpdateView
import com.melrenia.des.utils.toastException

internal class ReceiveVideoErrorHandler(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) mvpView?.dismissLoading()
        e.toastException("网络请求出错")
    }
}
