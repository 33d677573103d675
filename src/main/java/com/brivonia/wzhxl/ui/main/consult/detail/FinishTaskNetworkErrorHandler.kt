/*
 * Throwable callback that ends the loading dialog and shows a toast for the failed request.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.utils.toastException
import app.update.UpdateView

/**
 * Handles network error for finish task.
 */
internal class FinishTaskNetworkErrorHandler(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) mvpView?.dismissLoading()
        toastException(e, "网络请求出错")
    }
}
