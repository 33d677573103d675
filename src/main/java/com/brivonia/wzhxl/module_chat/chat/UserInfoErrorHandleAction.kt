/*
 * Handles a thrown error by passing it, the display flags, the view and the optional errorAction
 * to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

internal class UserInfoErrorHandleAction(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) :
    Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        // Unlike the result-based handlers it takes no toast flag; a null errorAction is handed
        // over as is.
        PresenterUtils.onError(
            t,
            isShowState,
            isOnlyLoading,
            mvpView,
            errorAction
        )
    }
}
