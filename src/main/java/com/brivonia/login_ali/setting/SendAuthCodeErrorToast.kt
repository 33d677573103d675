/*
 * Handles a failed send-auth-code request. It first dismisses the loading view if either loading
 * flag is set, then shows the error as a toast with a fixed message.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.utils.toastException

/**
 * 请求出错，统一处理。
 */
internal class SendAuthCodeErrorToast(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        it.toastException("网络请求出错")
    }
}
