/*
 * Deferred step given to accessNoNecePermission. It reads isPermission only when run, so it picks
 * up any later change to the shared ref.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.brivonia.wzhxl.module_chat.chat.model.ChatFunBean
import kotlin.jvm.internal.Ref

class LiveConfigFallbackAction(
    private val activity: BaseChatActivity,
    private val isPermission: Ref.IntRef,
    private val chatFunBean: ChatFunBean
) : Function0<Unit> {
    override fun invoke() {
        BaseChatActivity.handleChatFun(activity, isPermission.element, chatFunBean)
    }
}
