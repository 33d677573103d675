/*
 * Forwards a stream Throwable to PresenterUtils.onError. The display flags, view and errorAction
 * captured at construction go with it, and the class adds no logic of its own.
 */
package com.brivonia.wzhxl.ui.account

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class SendLoginCodeOnError(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((@ParameterName(name = "callback") BaseResult<*>)->Unit)?
) : (@ParameterName(name = "e") Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
