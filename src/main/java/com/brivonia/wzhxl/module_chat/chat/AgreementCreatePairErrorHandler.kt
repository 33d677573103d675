/*
 * Consumer for a parsed (raw string, result) pair. It ignores the raw string and passes only the
 * result, the captured display flags and the view to PresenterUtils.errorHandle.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class AgreementCreatePairErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(
            pair.second,
            isShowState,
            isOnlyLoading,
            isToast,
            mvpView
        )
    }
}
