/*
 * Error callback that passes the throwable, both flags, the view and the error action straight to
 * PresenterUtils.onError. Its constructor lists isShowState before isOnlyLoading, unlike
 * LauncherVideoConfigDismissError.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/**
 * 错误统一交给 [PresenterUtils.onError]
 */
internal class LauncherVideoConfigError(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((Any?) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        PresenterUtils.onError(throwable, this.isShowState, this.isOnlyLoading, this.mvpView, this.errorAction)
    }
}
