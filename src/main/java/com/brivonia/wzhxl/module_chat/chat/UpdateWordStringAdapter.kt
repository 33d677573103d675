/*
 * Forwards each delivered string unchanged to an onSuccess callback that accepts Any?.
 */
package com.brivonia.wzhxl.module_chat.chat

private class UpdateWordStringAdapter(private val onSuccess: (Any?) -> Unit) :
    (String) -> Unit {
    override fun invoke(s: String) {
        onSuccess.invoke(s)
    }
}
