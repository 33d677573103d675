/*
 * Forwards a thrown word-list request error to PresenterUtils.onError with the stored state and
 * loading flags, the view and the optional errorAction.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

internal class CreateWordOnError(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(
            it,
            isShowState,
            isOnlyLoading,
            mvpView,
            errorAction
        )
    }
}
