/*
 * Returns a new AdapterChat on every invoke, from one stateless singleton.
 */
package com.brivonia.wzhxl.module_chat.chat

object AdapterChatFactory : () -> AdapterChat {
    override fun invoke(): AdapterChat {
        return AdapterChat()
    }
}
