/*
 * Error path for the parsed response pair: it drops the raw string and hands the BaseResult, with
 * the construction-time flags and view, to PresenterUtils.errorHandle.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import kotlin.jvm.functions.Function1

class ClearCouponErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : Function1<Pair<String, BaseResult<Any>>, Unit> {
    override fun invoke(stringBaseResultPair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(stringBaseResultPair.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
