/*
 * Hands a received string, unchanged, to the success callback.
 */
package com.brivonia.wzhxl.module_chat.chat

internal class DeleteWordStringAdapter(private val onSuccess: (onlyOneResult: Any?) -> Unit) :
    Function1<String, Unit> {

    override fun invoke(p1: String) {
        onSuccess.invoke(p1)
    }
}
