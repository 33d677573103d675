/*
 * Error handler for a failed userDetail call. It hides the loading indicator when either loading
 * flag is set, then toasts the exception with a fixed network-error message.
 */
package com.brivonia.meditation

import com.melrenia.des.utils.toastException
import app.update.UpdateView

/**
 * Error handler for PresenterMain.userDetail: dismiss loading and toast.
 */
internal class UserDetailErrorToast(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        e.toastException("网络请求出错")
    }
}
