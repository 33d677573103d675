/*
 * Passes a stream error unchanged to PresenterUtils.onError, together with both loading flags, the
 * view and the optional error callback.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class GetTxUserSigErrorCallback(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((Any?) -> Unit)?
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
