/*
 * Supplies a fresh ChatRtcEventHandler instance on each invoke call.
 */
package com.brivonia.wzhxl.module_chat.rtc

internal object ChatRtcEventHandlerFactory : () -> ChatRtcEventHandler {
    override fun invoke(): ChatRtcEventHandler = ChatRtcEventHandler()
}
