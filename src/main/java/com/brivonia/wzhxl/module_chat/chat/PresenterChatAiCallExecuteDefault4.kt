/*
 * Routes an error thrown by the request to the shared error handler, together with the loading
 * flags, the view and the optional errorAction callback.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

class PresenterChatAiCallExecuteDefault4 constructor(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((Any?) -> Unit)?,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState , isOnlyLoading,mvpView,errorAction)
    }
}
