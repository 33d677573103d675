package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.toastException

/**
 * Shows a toast for errors from the message limit request.
 */
internal object MsgLimitErrorHandler : Function1<Throwable, Unit> {
    /**
     * The toast is the only handling; the error is not rethrown.
     */
    override fun invoke(t: Throwable) {
        t.toastException()
    }
}
