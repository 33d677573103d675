/*
 * Handles a failed request by closing any loading indicator that was requested and then showing a
 * toast for the exception.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import com.melrenia.des.utils.toastException

/**
 * The constructor takes isOnlyLoading before isShowState, unlike the other handlers in this
 * package.
 */
class LatestWechatUserFailureHandler(
        private val isOnlyLoading: Boolean,
        private val isShowState: Boolean,
        private val mvpView: UpdateView?,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        // The toast is shown whatever the flags, with a fixed fallback message passed alongside
        // the exception.
        toastException(e, "网络请求出错")
    }
}
