/*
 * Adapts a nullable String callback by forwarding its argument unchanged to onSuccess.
 */
package com.brivonia.wzhxl.module_chat.chat

internal class OnoffLineSuccessAction(val onSuccess: (Any?) -> Unit) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        onSuccess(p1)
    }
}
