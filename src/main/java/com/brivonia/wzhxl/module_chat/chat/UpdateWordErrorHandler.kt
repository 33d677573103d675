/*
 * Error callback for a word update. It forwards the throwable to PresenterUtils.onError together
 * with the state and loading flags, the view and the optional errorAction.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

private class UpdateWordErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(
            e,
            isShowState,
            isOnlyLoading,
            mvpView,
            errorAction
        )
    }

}
