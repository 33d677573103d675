/*
 * Reacts to an already parsed response pair by giving only its BaseResult, with the state, loading
 * and toast flags, to the shared presenter error handling.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

/**
 * 统一处理错误
 */
class AppVersionErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(result: Pair<String, BaseResult<Any>>) {
        // The pair's first element, the raw JSON text, is ignored here.
        PresenterUtils.errorHandle(
            result.second,
            isShowState,
            isOnlyLoading,
            isToast,
            mvpView
        )
    }
}
