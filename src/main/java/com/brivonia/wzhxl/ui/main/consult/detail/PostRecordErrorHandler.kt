/*
 * Handles a request failure by passing the throwable, both loading flags, the view and the
 * optional errorAction unchanged to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

class PostRecordErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((Any?) -> Unit)?
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        PresenterUtils.onError(throwable, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
