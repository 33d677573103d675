/*
 * Ignores the raw response text in the pair and, on every call, passes only the parsed BaseResult
 * with the display and toast flags to PresenterUtils.errorHandle.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import kotlin.Pair

class RecallPairHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any?>>) -> Unit {
    override fun invoke(pair: Pair<String, BaseResult<Any?>>) {
        PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
