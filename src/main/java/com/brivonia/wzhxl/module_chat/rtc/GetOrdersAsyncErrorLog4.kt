/*
 * Forwards every Throwable it receives, unchanged, to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.utils.PresenterUtils

object GetOrdersAsyncErrorLog4 : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
