/*
 * Error handler for token responses that hands the parsed result to the shared error handler with
 * the state, loading and toast flags and the view. The JSON text in the pair is not used.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

import app.update.UpdateView

class TokenErrorHandler(
    private val isShowState:Boolean,
    private val isOnlyLoading:Boolean,
    private val isToast:Boolean,
    private val mvpView: UpdateView?
) :
    (
    Pair<String, BaseResult<Any?>>
) -> Unit {
    override fun invoke(result:
                        Pair<String, BaseResult<Any?>>) {
        PresenterUtils.errorHandle(result.second,
            isShowState,
            isOnlyLoading,
            isToast,mvpView)
            }
}
