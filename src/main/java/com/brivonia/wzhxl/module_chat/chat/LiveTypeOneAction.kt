/*
 * Sets liveType to 1 on the passed bean and then opens live with it. The change stays on the
 * caller's bean.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.brivonia.wzhxl.module_chat.chat.model.ChatFunBean

class LiveTypeOneAction(val chatFunBean: ChatFunBean, val activity: BaseChatActivity):() -> Unit {
    override fun invoke() {
        this.chatFunBean.liveType = 1
        activity.openLive(this.chatFunBean)
    }
}
