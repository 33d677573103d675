/*
 * Passes a thrown error, with the stored loading flags, the view and the optional error callback,
 * to PresenterUtils.onError.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

import com.melrenia.des.utils.PresenterUtils

import app.update.UpdateView

internal class EmailBindEmailOnError(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
