/*
 * Sends the BaseResult half of a string/result pair to PresenterUtils.errorHandle, together with
 * the state, loading and toast flags and the view captured at construction. The pair's string is
 * not read.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class LoginPresenterEmailRegisterInlinedExecuteDefault2(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : kotlin.jvm.functions.Function1<Pair<String, BaseResult<Any>>, kotlin.Unit> {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(
            it.second,
            isShowState,
            isOnlyLoading,
            isToast,
            mvpView
        )

    }
}
