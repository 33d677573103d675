/*
 * On a request failure, closes loading when isOnlyLoading is set, then shows the exception as a
 * toast with a fixed message text.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import com.melrenia.des.utils.toastException

/**
 * toast  消息提醒
 * */
class PresenterPlayGetAllBgmToastError(
        private val isOnlyLoading: Boolean,
        private val mvpView: UpdateView?
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        if (isOnlyLoading) {
            mvpView?.dismissLoading()
        }
        throwable.toastException("网络请求出错")
    }

}
