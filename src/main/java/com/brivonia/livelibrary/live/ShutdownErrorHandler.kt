/*
 * Adapts a throwable callback to PresenterUtils.onError, passing the error along with the stored
 * view, loading flags and optional error action.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

internal class ShutdownErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?,
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        PresenterUtils.onError(p1, isShowState, isOnlyLoading, mvpView, errorAction)
    }

}
