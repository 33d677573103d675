/*
 * Passes the string result, null included, straight through to the wrapped callback.
 */
package com.brivonia.wzhxl.module_chat.chat

class AiCallSuccessAction constructor(
    private val onSuccess: ((Any?) -> Unit)
)  : (String?) -> Unit {
    override fun invoke(result: String?) {
        onSuccess.invoke(result)
    }
}
