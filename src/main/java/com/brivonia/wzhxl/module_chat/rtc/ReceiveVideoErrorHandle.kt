/*
 * Adapts a parsed (key, result) pair to PresenterUtils.errorHandle: the key string is dropped and
 * only the BaseResult is passed on, with the stored display flags and optional view.
 */
package com.brivonia.wzhxl.module_chat.rtc

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

private class ReceiveVideoErrorHandle(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {

    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(it.second, isShowState, isOnlyLoading,isToast,mvpView)
    }
}
