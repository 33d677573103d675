/*
 * Throwable callback that passes the error, both loading flags, the view and errorAction unchanged
 * to PresenterUtils.onError, which does the handling.
 */
package com.melrenia.des.utils

import app.update.UpdateView
import com.melrenia.des.base.BaseResult

class ExecuteUtilStringError(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: (BaseResult<*>) -> Unit,
) :

    (Throwable) -> Unit {
    override  fun invoke (it: Throwable) {
        PresenterUtils.onError(it, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
