/*
 * Error callback for token requests that passes the throwable together with the state and loading
 * flags, the view and the optional error action to the shared presenter error handler.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

import app.update.UpdateView

class TokenErrorAction(
    private val isShowState:Boolean,
    private val isOnlyLoading:Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) :
    (
    Throwable
) -> Unit {
    override fun invoke(throwable: Throwable) {
        PresenterUtils.onError(throwable, isShowState,
            isOnlyLoading, mvpView,errorAction)
    }
}
