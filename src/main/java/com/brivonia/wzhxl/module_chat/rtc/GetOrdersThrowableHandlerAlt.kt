/*
 * Passes any Throwable it receives directly to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.utils.PresenterUtils

object GetOrdersThrowableHandlerAlt : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
