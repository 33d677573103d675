/*
 * Adapts a Throwable callback to PresenterUtils.onError, forwarding the display flags, view and
 * errorAction captured at construction, so all failure handling lives in that shared call.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/** Passes a failed finish-period request to the shared error handling. */
internal class PeriodErrorCallback(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
