/*
 * Passes the BaseResult half of a parsed pair to PresenterUtils.errorHandle with the stored
 * display flags and view, and ignores the pair's first element. Its input type matches the
 * parser's output.
 */
package com.brivonia.wzhxl.ui.account

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

import app.update.UpdateView

internal class VerifyLoginCodeErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(param: Pair<String, BaseResult<Any>>) = PresenterUtils.errorHandle(
        param.second, isShowState, isOnlyLoading, isToast, mvpView
    )
}
