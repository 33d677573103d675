/*
 * Ignores the incoming string and runs the no-argument callback.
 */
package com.brivonia.wzhxl.module_chat.chat


internal class RecallCallbackAdapter(private val callback: () -> Unit) : ((String) -> Unit) {
    override fun invoke(data: String) {
        callback.invoke()
    }
}
