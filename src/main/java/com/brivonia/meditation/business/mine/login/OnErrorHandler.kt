/*
 * Adapts a Throwable callback to PresenterUtils.onError, passing on the loading flags, view and
 * optional error action fixed at construction.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class OnErrorHandler(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?, private val errorAction: ((Any?) -> Unit)?) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        PresenterUtils.run { onError(e, isShowState, isOnlyLoading, mvpView, errorAction) }
    }
}
