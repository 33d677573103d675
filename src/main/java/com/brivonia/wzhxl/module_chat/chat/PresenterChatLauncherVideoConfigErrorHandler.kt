/*
 * Adapts PresenterUtils.onError to a (Throwable) -> Unit callback. The flags, view and optional
 * error action are captured at construction and forwarded on each call.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

class PresenterChatLauncherVideoConfigErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> Unit{
    override fun invoke(p1: Throwable) {
        PresenterUtils.onError(p1, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
