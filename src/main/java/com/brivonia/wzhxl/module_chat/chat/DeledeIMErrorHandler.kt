/*
 * Error callback for the delete-conversation request. The three flags and the view fixed at
 * construction are passed unchanged, together with the parsed result, to
 * PresenterUtils.errorHandle.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class DeledeIMErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {

    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView)
    }

}
