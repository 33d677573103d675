/*
 * On a failed request, hides the loading indicator when either flag is set, then toasts the
 * exception with a network-error message. The constructor takes isOnlyLoading before isShowState.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.utils.toastException
import app.update.UpdateView

class PlayRecordError(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        toastException(it, "网络请求出错")
    }
}
