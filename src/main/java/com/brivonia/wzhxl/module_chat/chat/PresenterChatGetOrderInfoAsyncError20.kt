/*
 * Passes each Throwable it receives to PresenterUtils.onError, with no return value.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.PresenterUtils

object PresenterChatGetOrderInfoAsyncError20 : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it)
    }

}
