/*
 * Closes the loading view when one was requested. It then shows the Throwable as a toast, with a
 * fixed fallback message.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.utils.toastException

//网络请求出错
internal class DeleteWordToastError(private val isOnlyLoading:Boolean, private val isShowState:Boolean, private val mvpView:UpdateView?) : Function1<Throwable, Unit> { override fun invoke(p1: Throwable) {
    if (isOnlyLoading || isShowState) mvpView?.dismissLoading()
    p1.toastException("网络请求出错")
}}
