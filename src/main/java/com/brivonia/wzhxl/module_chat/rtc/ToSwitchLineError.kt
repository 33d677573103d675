/*
 * Error callback that shows any throwable as a toast with no custom message.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.utils.toastException

internal object ToSwitchLineError : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        e.toastException()
    }
}
