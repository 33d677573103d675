/*
 * Collapses the chat input: clears input focus, hides the emoji and more panels on the view model,
 * then hides the software keyboard if a controller exists.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class HideKeyboardAction(
    private val compose: PraticeChatCompose,
    private val keyboardController: SoftwareKeyboardController?
) : () -> Unit {
    override fun invoke() {
        compose.viewCheckModel.setInputFocused(false)
        compose.viewCheckModel.setEmojiPanelVisible(false)
        compose.viewCheckModel.setMorePanelVisible(false)
        keyboardController?.hide()
    }
}
