package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.common.uplog.UpLogHelper

/**
 * Reports the history loading failure through UpLogHelper and closes the
 * chat screen afterwards.
 */
internal class HistoryNotifyHandler(
    private val message: String,
    private val activity: BaseChatActivity,
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // Closing the screen is left to UpLogHelper through the callback; this handler's Boolean
        // is ignored.
        UpLogHelper.upLogError(
            "获取历史消息异常",
            "20012",
            message,
            HistoryNotifyFinisher(activity),
        )
    }
}
