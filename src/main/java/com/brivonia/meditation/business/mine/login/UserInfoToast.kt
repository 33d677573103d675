/*
 * On an error, dismisses loading if either flag is set, then toasts the exception with a fixed
 * fallback text; the constructor takes isOnlyLoading before isShowState.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.utils.toastException

import app.update.UpdateView

/**显示提醒*/
class UserInfoToast(
        private val isOnlyLoading: Boolean,
        private val isShowState: Boolean,
        private val mvpView: UpdateView?) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        toastException(e, "网络请求出错")
    }
}
