/*
 * Handles a request failure by dismissing loading when either flag is set, then toasting the
 * exception with a fixed fallback message.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import com.melrenia.des.utils.toastException

class ChangeBindMobileErrorToast(
        private val isOnlyLoading: Boolean,
        private val isShowState: Boolean,
        private val mvpView: UpdateView?)
    : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        // Dismissal comes before the toast so the indicator does not stay visible.
        if (isOnlyLoading || isShowState) mvpView?.dismissLoading()
        e.toastException("网络请求出错")
    }

}
