/*
 * Calls updateChatFun with two true flags only when the boolean is true. A false value leaves
 * everything unchanged.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.brivonia.wzhxl.module_chat.chat.model.ChatFunBean

class ChatFunOpenCallback(val activity: BaseChatActivity, val chatFunBean: ChatFunBean) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1){
            activity.updateChatFun(chatFunBean, true, true)
        }
    }
}
