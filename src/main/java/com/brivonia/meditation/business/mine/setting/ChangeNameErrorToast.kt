/*
 * On a name-change request failure, hides loading if either flag is set, then toasts the exception
 * with a fixed network-error message.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import com.melrenia.des.utils.toastException

class ChangeNameErrorToast(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        toastException(e, "网络请求出错")
    }
}
