/*
 * Handles a request Throwable by dismissing loading when either loading flag is set, then showing
 * a fixed toast through toastException. The constructor takes isOnlyLoading before isShowState.
 */
package com.brivonia.wzhxl.ui.account

import com.melrenia.des.utils.toastException

import app.update.UpdateView

internal class SendMigrationCodeShowError(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        if (isOnlyLoading || isShowState)
            mvpView?.dismissLoading()
        toastException(t, "网络请求出错")
    }
}
