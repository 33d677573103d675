/*
 * Error callback that hands the parsed result from a response pair to PresenterUtils.errorHandle,
 * together with the display flags and view fixed at construction.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class LoginByTelExecuteErrorHandler(
        private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val isToast: Boolean, private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        val it = pair.second
        PresenterUtils.errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
