/*
 * Passes a parsed response pair to PresenterUtils.errorHandle, using only the BaseResult half
 * together with the stored display flags and view.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

import app.update.UpdateView

internal class EmailBindEmailErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        // The string half of the pair is not used here.
        PresenterUtils.errorHandle(it.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
