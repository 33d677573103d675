/*
 * Handles a string response, where code "1" is success and anything else is failure. On success,
 * loading is dismissed when isHasNet is false and a loading flag is set, and then action receives
 * the string data, or null when data is not a String. On failure, the shared error handler runs
 * before errorAction receives the whole result.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class PresenterChatAiCallExecuteDefault7 constructor(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((Any?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((Any?) -> Unit)?,
) : (BaseResult<String>) -> Unit  {
    override fun invoke(result: BaseResult<String>) {
        if (result.code == "1") {
            if (!isHasNet) {
                if (isShowState || isOnlyLoading) {
                    mvpView?.dismissLoading()
                }
            }
            if (result.data is String) {
                action?.invoke(result.data as String)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }
}
