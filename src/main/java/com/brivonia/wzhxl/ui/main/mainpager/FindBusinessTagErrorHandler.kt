/*
 * Passes a stream Throwable to PresenterUtils.onError, along with the loading flags, the view and
 * the optional error callback.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class FindBusinessTagErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((Any?) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        PresenterUtils.onError(
            error,
            isShowState,
            isOnlyLoading,
            mvpView,
            errorAction
        )
    }
}
