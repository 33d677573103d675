/*
 * On a request throwable, hides loading if either flag is set, then toasts the exception with
 * fixed fallback text. The constructor takes isOnlyLoading before isShowState.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.utils.toastException
import app.update.UpdateView

class LatestWechatUserNetworkError(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) mvpView?.dismissLoading()
        e.toastException("网络请求出错")
    }
}
