/*
 * Sets liveType to 0 on the caller's bean before openLive reads it. The change persists on that
 * bean.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.brivonia.wzhxl.module_chat.chat.model.ChatFunBean

class LiveTypeZeroAction(val chatFunBean: ChatFunBean, val activity: BaseChatActivity):() -> Unit {
    override fun invoke() {
        chatFunBean.liveType = 0
        activity.openLive(chatFunBean)
    }
}
