/*
 * Error-path callback that takes a pair of raw response text and parsed BaseResult, ignores the
 * text, and hands the result with the stored display flags and view to PresenterUtils.errorHandle.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class InteractionListErrorHandle(
    val isShowState: Boolean,
    val isOnlyLoading: Boolean,
    val isToast: Boolean,
    val mvpView: UpdateView?,
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override
    fun invoke(errResult: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(
            errResult.second,
            isShowState,
            isOnlyLoading,
            isToast,
            mvpView
        )
    }
}
