/*
 * Callback that accepts any value and does nothing with it.
 */
package com.brivonia.wzhxl.module_chat.chat

object IgnoreCallback : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        // intentionally ignored
    }
}
