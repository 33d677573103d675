/*
 * Throwable callback that passes the error, with its stored display flags, view and optional error
 * action, to PresenterUtils.onError.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class InteractionListOnError(
    val isShowState: Boolean,
    val isOnlyLoading: Boolean,
    val mvpView: UpdateView?,
    val errorAction: ((Any?) -> Unit)?,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it,
            isShowState,
            isOnlyLoading,
            mvpView,
            errorAction)
    }
}
