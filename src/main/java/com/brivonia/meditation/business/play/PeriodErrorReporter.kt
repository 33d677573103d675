/*
 * Adapts a Throwable callback to PresenterUtils.onError, with the state flags, view and optional
 * error action fixed at construction, so it can be passed straight to an Rx doOnError step.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class PeriodErrorReporter(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(
            it,
            isShowState,
            isOnlyLoading,
            mvpView,
            errorAction
        )
    }
}
