/*
 * Handles a thrown error by dismissing loading when either flag is set, then toasting the
 * exception with a fixed message.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import com.melrenia.des.utils.toastException

/**
 * Unlike the sibling handlers, this constructor takes isOnlyLoading before isShowState.
 */
class PostRecordOnToastError(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }

        p1.toastException("网络请求出错")
    }
}
