/*
 * Fits the (Throwable) -> Unit error slot of a verification request by forwarding the stored
 * flags, view and optional result error action to PresenterUtils.onError.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult

import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class VerifyLoginCodeError(
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val mvpView: UpdateView?,
        private val errorAction: ((BaseResult<*>) -> Unit)?)
    : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // PresenterUtils.onError decides how the flags are used; this class only binds the
        // arguments.
        PresenterUtils.onError(throwable, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
