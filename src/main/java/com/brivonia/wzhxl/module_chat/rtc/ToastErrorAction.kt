/*
 * Handles a thrown error by dismissing loading when either flag is set, then always passing it to
 * toastException with a fixed request-error text.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.utils.toastException
import app.update.UpdateView

/**
 * Toast错误处理闭包
 */
class ToastErrorAction(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) mvpView?.dismissLoading()
        toastException(e, "网络请求出错")
    }
}
