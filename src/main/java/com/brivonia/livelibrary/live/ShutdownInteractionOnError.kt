/*
 * Passes a shutdown-interaction throwable, along with the display flags, view and optional
 * errorAction, to PresenterUtils.onError.
 */
package com.brivonia.livelibrary.live

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

internal class ShutdownInteractionOnError(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?, private val errorAction: ((Any?) -> Unit)?) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
