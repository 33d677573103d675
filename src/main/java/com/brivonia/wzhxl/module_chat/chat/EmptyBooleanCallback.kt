/*
 * A (Boolean) -> Unit callback that discards the value it is given.
 */
package com.brivonia.wzhxl.module_chat.chat

/**
 * 空 Boolean 回调。
 */
object EmptyBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        return
    }
}
