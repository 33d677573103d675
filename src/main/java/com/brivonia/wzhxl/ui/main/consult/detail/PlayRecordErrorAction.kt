/*
 * Wraps PresenterUtils.onError as a Throwable callback, binding the view, the state and loading
 * flags and the caller's errorAction at construction, so the stream's error path passes only the
 * exception.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/** onError(e, isShowState, isOnlyLoading, mvpView, errorAction). */
internal class PlayRecordErrorAction(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((Any?) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
