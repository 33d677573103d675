/*
 * Closes loading and shows a toast with a fixed message for a request Throwable. Unlike the
 * sibling classes, the constructor takes isOnlyLoading before isShowState.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.utils.toastException

/** 网络请求的错误：关闭加载并提示。 */
internal class UserinfoNetworkErrorToast(
        private val isOnlyLoading: Boolean,
        private val isShowState: Boolean,
        private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // This is the same condition UserinfoLoadingStarter uses to show loading.
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        e.toastException("网络请求出错")
    }
}
