/*
 * Resets the chat input by clearing the referenced item first, then the input text.
 */
package com.brivonia.wzhxl.ui.practice.chat

class ClearInputAction(
    private val compose: PraticeChatCompose
) : () -> Unit {
    override fun invoke() {
        compose.viewCheckModel.setReferItem(null)
        compose.viewCheckModel.setInputText("")
    }
}
