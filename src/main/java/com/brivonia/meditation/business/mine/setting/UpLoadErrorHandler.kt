/*
 * Acts as an error callback taking a Throwable: it may dismiss the view's loading indicator, then
 * shows the error as a toast.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.utils.toastException
import app.update.UpdateView

class UpLoadErrorHandler(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {

        // Loading stays shown when both flags are false.
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }

        throwable.toastException("网络请求出错")
    }
}
