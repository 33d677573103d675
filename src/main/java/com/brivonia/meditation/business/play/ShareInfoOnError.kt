/*
 * Turns a thrown error into one call to PresenterUtils.onError, passing along the view, display
 * flags and optional error callback captured at construction.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

class ShareInfoOnError(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction :((Any)->Unit)?
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        PresenterUtils.onError(
            p1,
            isShowState,
            isOnlyLoading,
            mvpView,
            errorAction
        )
    }
}
