/*
 * Error callback that reports a failure to fetch lost history messages through toastException with
 * a fixed message.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.toastException

object HistoryLostErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        toastException(t, "获取丢失消息出错")
    }
}
