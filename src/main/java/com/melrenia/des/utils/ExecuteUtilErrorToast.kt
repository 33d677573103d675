/*
 * Handles a failed request by dismissing loading when either flag is set, then toasting a fixed
 * message; here isOnlyLoading comes before isShowState.
 */
package com.melrenia.des.utils

import app.update.UpdateView

internal class ExecuteUtilErrorToast(private val isOnlyLoading: Boolean,
                                        private val isShowState: Boolean,
                                        private val mvpView: UpdateView?)
    : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        e.toastException("网络请求出错")
    }
}
