/*
 * Routes a thrown error to PresenterUtils.onError, together with the loading flags, view and
 * optional errorAction captured at construction, so request failures use the shared handler.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class LoginPresenterEmailCheckSendCodeInlinedExecuteDefault4(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(
            it,
            isShowState,
            isOnlyLoading,
            mvpView,
            errorAction
        )

    }
}
