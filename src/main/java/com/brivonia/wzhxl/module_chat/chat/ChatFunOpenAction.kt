/*
 * Forwards a tap to the activity's onChatFunOpen with the chat function bean this instance was
 * built for.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.brivonia.wzhxl.module_chat.chat.model.ChatFunBean

class ChatFunOpenAction(val activity: BaseChatActivity, val chatFunBean: ChatFunBean):() -> Unit {
    override fun invoke() {
        activity.onChatFunOpen(chatFunBean)
    }
}
