/*
 * Holds two error adapters for lottery-detail requests. One hands a parsed failure result to
 * PresenterUtils.errorHandle with the stored flags and view. The other hands a thrown error to
 * PresenterUtils.onError.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class LotteryDetailErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override operator fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}

/**
 * Unlike ImMessageErrorCallback, the error action here takes a BaseResult rather than Any?.
 */
class LotteryDetailOnError(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        PresenterUtils.onError(
            throwable,
            isShowState,
            isOnlyLoading,
            mvpView,
            errorAction
        )
    }
}
