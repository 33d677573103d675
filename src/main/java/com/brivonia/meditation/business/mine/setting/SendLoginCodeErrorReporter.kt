/*
 * Forwards a Throwable, together with the state and loading flags, the optional view and the
 * optional error callback, unchanged to PresenterUtils.onError.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class SendLoginCodeErrorReporter(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((Any?) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        PresenterUtils.onError(error, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
