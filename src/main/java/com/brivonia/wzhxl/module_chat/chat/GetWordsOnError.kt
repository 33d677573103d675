/*
 * Handles a Throwable from the word-list request by passing it, both loading flags, the view and
 * the optional error callback to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

internal class GetWordsOnError(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?, private val errorAction: ((BaseResult<*>) -> Unit)?) : Function1<Throwable, Unit> { override fun invoke(p1: Throwable) {
    PresenterUtils.onError(p1, isShowState, isOnlyLoading, mvpView, errorAction)
}}
