/*
 * Error callback for the WeChat login stream. It hands the throwable to PresenterUtils.onError,
 * together with the stored loading flags, the optional view and the optional error action, and
 * leaves all view handling to that method.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

/**
 * 呼叫错误处理器
 */
internal class LoginByWechatErrorHandler(
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val mvpView: UpdateView?,
        private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
