/*
 * Turns an error thrown by the send-login-code request into a call to PresenterUtils.onError. The
 * loading flags, the view and the optional error action are passed along unchanged.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

/**
 * 请求出错，统一处理。
 */
class SendLoginCodeErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
