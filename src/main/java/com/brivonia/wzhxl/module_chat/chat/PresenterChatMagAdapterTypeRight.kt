/*
 * Returns the fixed value 101, distinct from the left type's 100.
 */
package com.brivonia.wzhxl.module_chat.chat

internal object PresenterChatMagAdapterTypeRight:() -> Int{
    override fun invoke(): Int {
        return 101
    }
}
