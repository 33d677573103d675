/*
 * Returns a new empty ArrayList on each call, so no two callers share a list.
 */
package com.brivonia.wzhxl.module_chat.chat

internal object PresenterChatMsgUidMap:() -> List<String>{
    override fun invoke(): List<String> {
        return ArrayList()
    }
}
