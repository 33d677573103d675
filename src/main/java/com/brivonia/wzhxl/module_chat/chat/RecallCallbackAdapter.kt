package com.brivonia.wzhxl.module_chat.chat

import functions.NoArgAction

/**
 * Drops the string payload and only triggers the no-argument callback.
 */
internal class RecallCallbackAdapter(private val callback: NoArgAction<Unit>) : ((String) -> Unit) {
    override fun invoke(data: String) {
        callback.invoke()
    }
}
