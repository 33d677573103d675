/*
 * Sends the result half of a (key, result) pair to PresenterUtils.errorHandle with the stored
 * loading flags, toast flag and view; the key is ignored.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

/**
 * 公共错误处理
 */
@Suppress("UNCHECKED_CAST")
class FinishMeditationHandleResult(
    private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(it.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
