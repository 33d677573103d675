/*
 * Throwable callback that hides loading when isOnlyLoading or isShowState is set, then shows a
 * toast for the exception.
 */
package com.melrenia.des.utils

import app.update.UpdateView

class ExecuteUtilStringErrorToast(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?,
) :

    (Throwable) -> Unit {
    override  fun invoke (it: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        toastException(it, "网络请求出错")
    }
}
