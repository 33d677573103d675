/*
 * On a thrown error, dismisses loading only if loading or state display was requested, then shows
 * the throwable through toastException with a fixed message.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.utils.toastException

internal class BindWechatErrorToast(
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
