/*
 * Returns the fixed view-type value 100 on every call.
 */
package com.brivonia.wzhxl.module_chat.chat

internal object PresenterChatMagAdapterTypeLeft : () -> Int {
    override fun invoke(): Int {
        return 100
    }
}
