/*
 * Hands a throwable directly to PresenterUtils.onError without wrapping it.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.PresenterUtils

object OrderInfoAsyncListOnError8 : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        val response = e
        PresenterUtils.onError(response)
    }}
