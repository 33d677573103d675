/*
 * Forwards each error, along with the loading flags, view and errorAction given at construction,
 * to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

class RecallErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((Any?) -> Unit)?
) : ((Throwable) -> Unit) {
    override fun invoke(throwable: Throwable) {
        PresenterUtils.onError(throwable, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
