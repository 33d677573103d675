/*
 * Forwards any stream error to PresenterUtils.onError and returns nothing.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.PresenterUtils

object PresenterChatGetOrderInfo2InvokeAsyncErrorDefault12 : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
