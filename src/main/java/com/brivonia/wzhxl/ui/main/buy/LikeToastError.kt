/*
 * Throwable handler that dismisses loading when either loading flag is set, then shows the
 * throwable as a toast with a fixed message argument.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.utils.toastException
import app.update.UpdateView

/**
 * Parameter order here is isOnlyLoading then isShowState, the reverse of the sibling classes.
 */
class LikeToastError(private val isOnlyLoading:Boolean,
                     private val isShowState:Boolean,
    private val mvpView: UpdateView?) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        if (isOnlyLoading || isShowState) mvpView?.dismissLoading()
        p1.toastException("网络请求出错")
    }

}
