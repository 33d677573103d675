/*
 * Passes the BaseResult half of a (text, result) pair to PresenterUtils.errorHandle with the
 * stored loading, toast and view settings. The text half is not used.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class DeleteWordErrorHandle(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val isToast: Boolean, private val mvpView: UpdateView?) : Function1<Pair<String, BaseResult<Any>>, Unit> { override fun invoke(p1: Pair<String, BaseResult<Any>>) {
    PresenterUtils.errorHandle(p1.second, isShowState, isOnlyLoading, isToast, mvpView)
}}
