/*
 * Sends the parsed result from a body/result pair to the shared error handler with this request's
 * display flags; the raw body in the pair's first element is not used.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class PresenterChatAiCallExecuteDefault2 constructor(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?,
) : (Pair<String,BaseResult<Any>>) -> Unit {
    override fun invoke(it: Pair<String,BaseResult<Any>>) {
        PresenterUtils.errorHandle(it.second,isShowState,isOnlyLoading,isToast,mvpView)
    }
}
