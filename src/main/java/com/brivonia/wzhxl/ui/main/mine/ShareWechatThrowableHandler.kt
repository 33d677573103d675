/*
 * Passes a request throwable to PresenterUtils.onError, together with the show-state and
 * loading-only flags, the view and errorAction. Unlike ShareWechatErrorToast, it adds no toast or
 * loading logic of its own.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

/**
 * 网络请求异常时，直接复用 PresenterUtils.onError 的默认处理方式
 */
class ShareWechatThrowableHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
