/*
 * Error callback that hides the loading view only when isOnlyLoading is set, then shows a toast
 * for the throwable.
 */
package com.melrenia.des.utils

import app.update.UpdateView

class ExecuteUtilListErrorToast(
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
) :

    (Throwable) -> Unit {
    override  fun invoke (it: Throwable) {
        if (isOnlyLoading) {
            mvpView?.dismissLoading()
        }
        toastException(it, "网络请求出错")
    }
}
