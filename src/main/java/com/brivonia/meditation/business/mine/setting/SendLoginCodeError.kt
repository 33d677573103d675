/*
 * Handles a failed login-code send: if either flag is set, it dismisses loading on the nullable
 * view, then toasts the throwable with a network-error text.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import com.melrenia.des.utils.toastException

/**
 * 网络请求错误处理
 */
class SendLoginCodeError(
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
