/*
 * A (Long) -> Unit callback that ignores the value it receives.
 */
package com.brivonia.wzhxl.module_chat.chat

object IgnoreLongCallback : (Long) -> Unit {
    override fun invoke(p1: Long) {
        return
    }
}
