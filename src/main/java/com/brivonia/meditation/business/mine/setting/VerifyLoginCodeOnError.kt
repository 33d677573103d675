/*
 * Network-error callback for verification that forwards the throwable, both loading flags, the
 * nullable view and errorAction unchanged to PresenterUtils.onError.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

/**
 * 网络请求错误处理
 */
class VerifyLoginCodeOnError(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((Any?) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
