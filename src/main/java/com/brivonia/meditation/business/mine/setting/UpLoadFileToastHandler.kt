/*
 * Upload error callback that dismisses loading if either loading flag is set, then hands the
 * Throwable to toastException with a fixed message.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import com.melrenia.des.utils.toastException

class UpLoadFileToastHandler(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        e.toastException("网络请求出错")
    }
}
