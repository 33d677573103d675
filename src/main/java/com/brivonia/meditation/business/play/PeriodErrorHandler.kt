/*
 * Drops the raw body from the parsed pair and passes only the result, with the flags and view
 * given at construction, to PresenterUtils.errorHandle. The result's code is not checked first.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/** Hands the parsed finish-period result to the shared error handling. */
internal class PeriodErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : Function1<Pair<String, BaseResult<Any?>>, Unit> {

    override fun invoke(pair: Pair<String, BaseResult<Any?>>) {
        PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
