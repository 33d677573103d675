package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.toastException

/**
 * Shows a toast for errors while loading more messages.
 */
internal object MoreMsgErrorHandler : Function1<Throwable, Unit> {
    /**
     * The toast is the only handling; the error is not rethrown.
     */
    override fun invoke(p1: Throwable) {
        p1.toastException()
    }
}
