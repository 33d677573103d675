/*
 * Passes only the result half of a key/result pair, with the display flags and view, to
 * PresenterUtils.errorHandle. The key is ignored and nothing is returned.
 */
package com.brivonia.wzhxl.ui.account

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class SendLoginCodeHandlePair(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (@ParameterName(name = "it") Pair<String, BaseResult<Any>>) -> Unit {

    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(it.second, isShowState, isOnlyLoading, isToast,mvpView)
    }
}
