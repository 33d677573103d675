/*
 * Deferred step run after accessNoNecePermission on the camera-granted path. It calls
 * handleChatFun with the isPermission value current at that moment.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.brivonia.wzhxl.module_chat.chat.model.ChatFunBean
import kotlin.jvm.internal.Ref

class LiveConfigRetryAction(
    private val activity: BaseChatActivity,
    private val isPermission: Ref.IntRef,
    private val chatFunBean: ChatFunBean
) : Function0<Unit> {
    override fun invoke() {
        BaseChatActivity.handleChatFun(activity, isPermission.element, chatFunBean)
    }
}
