/*
 * On a Throwable, dismisses loading if either display flag is set. It then always calls
 * toastException with a fixed message.
 */
package com.brivonia.wzhxl.ui.main.buy

import app.update.UpdateView
import com.melrenia.des.utils.toastException

class PresenterVideoPlayVCollectToastError(private val isOnlyLoading: Boolean,private val isShowState: Boolean,private val mvpView: UpdateView?) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        if (isOnlyLoading||isShowState) mvpView?.dismissLoading()
        it.toastException("网络请求出错")
    }
}
