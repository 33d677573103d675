/*
 * Adapts a throwable callback by handing each error, with the stored state and loading flags, view
 * and optional error action, to PresenterUtils.onError.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class ImMessageErrorCallback(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((Any?) -> Unit)?
) : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
