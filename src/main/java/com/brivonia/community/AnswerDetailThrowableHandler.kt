/*
 * Routes a thrown error, together with both loading flags, the optional view and the optional
 * errorAction, to PresenterUtils.onError.
 */
package com.brivonia.community

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

internal class AnswerDetailThrowableHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((Any?) -> Unit)?
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
