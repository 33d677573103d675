/*
 * Handles a failed request by hiding loading when either loading flag was set, then toasting the
 * throwable with a fixed message.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.utils.toastException
import app.update.UpdateView

class UnbindWechatNetworkError(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
            if (isOnlyLoading || isShowState) mvpView?.dismissLoading()
            p1.toastException("网络请求出错")
    }
}
