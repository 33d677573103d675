/*
 * Live-list error consumer: hides loading only when isOnlyLoading is set, then passes the
 * throwable and a fixed message to toastException.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import com.melrenia.des.utils.toastException

internal class MinePresenterGetUserOngoingLiveListToastError(
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        if (isOnlyLoading) {
            mvpView?.dismissLoading()
        }
        e.toastException("网络请求出错")
    }

}
