/*
 * Network error callback that forwards the throwable to PresenterUtils.onError, along with the
 * construction-time flags, view and optional errorAction.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class LoginByTelNetworkErrorHandler(
        private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?, private val errorAction: ((Any?) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
