/*
 * A no-argument action that scrolls the chat list to its bottom through the model, then hides the
 * soft keyboard when a controller exists.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ScrollAndHideKeyboard(
    private val compose: PraticeChatCompose,
    private val listState: LazyListState,
    private val controller: SoftwareKeyboardController?
) :
    () -> Unit {
    override fun invoke() {
        compose.viewCheckModel.scrollToBottom(listState)
        controller?.hide()
    }
}
