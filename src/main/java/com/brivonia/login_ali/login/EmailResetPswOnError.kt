/*
 * Holds the loading flags, the view and the optional error action, and forwards them with each
 * throwable to PresenterUtils.onError. This lets the call be passed where a Throwable-to-Unit
 * function is expected.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class EmailResetPswOnError(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(
            e,
            isShowState,
            isOnlyLoading,
            mvpView,
            errorAction
        )
    }
}
