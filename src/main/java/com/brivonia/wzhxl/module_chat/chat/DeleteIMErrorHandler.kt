/*
 * Handles a failed deledeIM request: it hides the loading view when either loading flag is set,
 * then shows a toast built from the exception.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.utils.toastException

/**
 * deledeIM：请求异常时关闭加载框并提示。
 */
internal class DeleteIMErrorHandler(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?,
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        toastException(p1, "网络请求出错")
    }
}
