/*
 * Handles a failed request by dismissing the loading indicator when either loading flag is set,
 * then showing the exception as a toast with fixed fallback text.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import app.update.UpdateView
import com.melrenia.des.utils.toastException

class PeriodPlayUrlToastHandler(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        e.toastException("网络请求出错")
    }
}
