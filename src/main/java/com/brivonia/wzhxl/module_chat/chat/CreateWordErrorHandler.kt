/*
 * Hands the result half of a (tag, result) pair to PresenterUtils.errorHandle with the stored
 * state, loading and toast flags and the view, ignoring the tag string.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

internal class CreateWordErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<out Any>>) -> Unit {
    override fun invoke(it: Pair<String, BaseResult<out Any>>) {
        PresenterUtils.errorHandle(
            it.second,
            isShowState,
            isOnlyLoading,
            isToast,
            mvpView
        )
    }
}
