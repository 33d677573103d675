/*
 * Adapts an Rx error callback: each thrown error goes, together with the loading flags, view and
 * optional result callback given at construction, to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/**
 * Rx错误处理闭包
 */
class ErrorAction(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
