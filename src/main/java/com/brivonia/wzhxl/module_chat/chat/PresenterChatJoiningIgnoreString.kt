/*
 * Supplies a no-op callback that takes a String and discards it.
 */
package com.brivonia.wzhxl.module_chat.chat

internal object PresenterChatJoiningIgnoreString : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
