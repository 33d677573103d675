/*
 * Wraps error handling as a Throwable callback that passes the error, with the flags, view and
 * optional error action fixed at construction, to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class ErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(
            it, isShowState, isOnlyLoading, mvpView, errorAction
        )
    }
}
