/*
 * Network-error callback that hides the loading view when needed and then toasts the throwable
 * with a fixed network-error message.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.utils.toastException

/**
 * 请求出错，关闭加载并提示错误
 */
internal class LoginByWechatNetworkError(
        private val isOnlyLoading: Boolean,
        private val isShowState: Boolean,
        private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Loading is dismissed only when either flag is set, which is the same condition
        // LoginByWechatStart uses to show it.
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        e.toastException("网络请求出错")
    }
}
