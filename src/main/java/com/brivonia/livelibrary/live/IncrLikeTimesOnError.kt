/*
 * Routes a stream error to PresenterUtils.onError with this instance's display flags, view and
 * errorAction, so that utility handles both the display and the callback.
 */
package com.brivonia.livelibrary.live

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

class IncrLikeTimesOnError(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((Any?) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
