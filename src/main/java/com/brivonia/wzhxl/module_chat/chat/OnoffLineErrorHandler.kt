/*
 * Passes a parsed response pair on to shared error handling. Pairs with no BaseResult are dropped.
 * Otherwise the result goes to PresenterUtils.errorHandle with the stored flags and view.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import kotlin.Pair

class OnoffLineErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView:UpdateView
) : Function1<Pair<String, BaseResult<Any?>?>, Unit> {
    override fun invoke(pair: Pair<String,BaseResult<Any?>?>) {
        PresenterUtils.errorHandle(
            pair.second ?: return, isShowState, isOnlyLoading, isToast, mvpView
        )
    }
}
