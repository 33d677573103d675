/*
 * Sends the text currently held in the shared state and then clears it, because clearing first
 * would send an empty string.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

class SendMessageAction(
    private val compose: PraticeChatCompose,
    private val textFieldValue: Ref.ObjectRef<MutableState<String>>
) : () -> Unit {
    override fun invoke() {
        compose.viewCheckModel.sendText(textFieldValue.element.value)
        textFieldValue.element.value = ""
    }
}
