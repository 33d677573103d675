/*
 * On a Throwable, hides the loading indicator if either flag is set, then toasts the error with a
 * fixed fallback message.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.utils.toastException
import app.update.UpdateView

class SendAuthCodeErrorToast(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        it.toastException("网络请求出错")
    }
}
