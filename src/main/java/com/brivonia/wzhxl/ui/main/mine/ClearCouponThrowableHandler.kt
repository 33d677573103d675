/*
 * Error callback for the coupon request stream that forwards the throwable, both view flags, the
 * view and errorAction unchanged to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class ClearCouponThrowableHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: Function1<BaseResult<*>, Unit>?
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        PresenterUtils.onError(p1, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
