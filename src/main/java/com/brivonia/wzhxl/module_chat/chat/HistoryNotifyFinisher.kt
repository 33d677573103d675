package com.brivonia.wzhxl.module_chat.chat

/**
 * Closes the chat screen after the history error has been reported.
 */
internal class HistoryNotifyFinisher(
    private val activity: BaseChatActivity,
) : Function1<Boolean, Unit> {
    /**
     * The Boolean is ignored; the screen closes whatever value arrives.
     */
    override fun invoke(p1: Boolean) {
        activity.finish()
    }
}
