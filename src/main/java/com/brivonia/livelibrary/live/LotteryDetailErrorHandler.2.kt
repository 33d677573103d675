package com.brivonia.livelibrary.live

import com.melrenia.des.utils.PresenterUtils

import app.update.UpdateView

/**
 * Adapts PresenterUtils.onError to a plain (Throwable) -> Unit so it can be passed as an Rx error
 * consumer with its flags fixed.
 */
class LotteryDetailErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((Throwable) -> Unit)?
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
