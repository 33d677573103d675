/*
 * Delegates any Throwable from the delete request, with the display flags, view and errorAction,
 * straight to PresenterUtils.onError without handling it here.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

internal class FingerOrFaceDeleteThrowableHandler constructor(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> kotlin.Unit {

    override fun invoke(throwable: Throwable) {
        PresenterUtils.onError(throwable, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
