/*
 * Sends a thrown error, with the stored flags, view and optional error callback, straight to
 * PresenterUtils.onError and does nothing else.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView
import com.melrenia.des.base.BaseResult

class RecommendedScalesErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
