/*
 * On a network failure, hides the loading indicator when a flag says it was shown, then toasts the
 * exception.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.utils.toastException

/**
 * The constructor takes isOnlyLoading before isShowState, the reverse of the sibling classes.
 */
internal class UserInfoNetErrorHandler(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        if (isOnlyLoading || isShowState) mvpView?.dismissLoading()
        toastException(it, "网络请求出错")
    }
}
