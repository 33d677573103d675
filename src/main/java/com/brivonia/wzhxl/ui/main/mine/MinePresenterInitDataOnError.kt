/*
 * Throwable consumer that forwards the error, both display flags, the view and errorAction to
 * PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class MinePresenterInitDataOnError(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<Any>) -> Unit)?
) : Function1<Throwable, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(e: Throwable) {
        // The unchecked cast only widens errorAction's type for onError and is not checked at
        // runtime.
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction as ((BaseResult<*>) -> Unit)?)
    }

}
