/*
 * When a request fails, it dismisses the loading view if only a loader was shown. It then toasts
 * the exception with a fixed message.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.utils.toastException
import app.update.UpdateView

private class ArticlesNetworkErrorToast(
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        if (isOnlyLoading) {
            mvpView?.dismissLoading()
        }
        e.toastException("网络请求出错")
    }
}
