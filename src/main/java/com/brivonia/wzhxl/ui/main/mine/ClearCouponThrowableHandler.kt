package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils
import kotlin.jvm.functions.Function1

class ClearCouponThrowableHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: Function1<Any?, Unit>?
) : Function1<Throwable, Unit> {
    /**
     * errorAction is passed on to PresenterUtils.onError, not called here directly.
     */
    override fun invoke(p1: Throwable) {
        PresenterUtils.onError(p1, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
