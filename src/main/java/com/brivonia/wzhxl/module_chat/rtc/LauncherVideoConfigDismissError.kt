/*
 * Error callback that first dismisses the view's loading indicator when either flag is set, then
 * shows the throwable as a toast.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.utils.toastException
import app.update.UpdateView

/**
 * 解除 loading 并 toastException
 */
internal class LauncherVideoConfigDismissError(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (this.isOnlyLoading || this.isShowState) {
            this.mvpView?.dismissLoading()
        }
        throwable.toastException("网络请求出错")
    }
}
