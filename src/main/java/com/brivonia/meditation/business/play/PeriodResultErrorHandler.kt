/*
 * Adapts an Rx doOnNext step to PresenterUtils.errorHandle, passing only the BaseResult half of
 * each pair with the flags and view fixed at construction; the pair's string is ignored.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class PeriodResultErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(
            pair.second,
            isShowState,
            isOnlyLoading,
            isToast,
            mvpView
        )
    }
}
