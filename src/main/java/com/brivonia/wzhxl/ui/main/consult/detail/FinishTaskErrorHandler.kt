/*
 * Throwable callback that forwards the error, both loading flags, the view and the error callback
 * to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/**
 * Handles request errors for finish task.
 */
internal class FinishTaskErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<String>) -> Unit)?
) : (Throwable) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(e: Throwable) {
        // The unchecked cast lets the BaseResult<String> callback be passed where onError expects
        // one taking BaseResult<*>.
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction as ((BaseResult<*>) -> Unit)?)
    }
}
