/*
 * Error handler that passes each Throwable, together with the stored display flags, view and
 * optional errorAction, to PresenterUtils.onError and returns what that call returns.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class SendRegCodeExecute4 (
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val mvpView: UpdateView?,
        private val errorAction: ((BaseResult<*>) -> Unit)?
): Function1<Throwable, Unit> {

    override fun invoke(it: Throwable)= PresenterUtils.onError(it, isShowState, isOnlyLoading, mvpView, errorAction)

}
