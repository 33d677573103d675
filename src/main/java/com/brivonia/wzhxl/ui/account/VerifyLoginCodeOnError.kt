/*
 * Forwards a Throwable to PresenterUtils.onError together with the loading flags, the optional
 * view and the optional error callback fixed at construction.
 */
package com.brivonia.wzhxl.ui.account

import com.melrenia.des.utils.PresenterUtils

import app.update.UpdateView

internal class VerifyLoginCodeOnError(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((Any?) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) =
        PresenterUtils.onError(t, isShowState, isOnlyLoading, mvpView, errorAction)
}
