/*
 * Switches between the text input panel and the soft keyboard, unless the team is frozen, in which
 * case only a toast is shown and nothing changes. Every switch also closes the function panel.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.melrenia.des.widget.dialog.ToastDialog

class KeyboardToggleAction(
    private val compose: PraticeChatCompose,
    private val keyboardController: SoftwareKeyboardController?,
    private val listState: LazyListState
) : () -> Unit {
    override fun invoke() {
        if (compose.viewCheckModel.isFrozen) {
            ToastDialog.show("小队已冻结，不支持发送内容")
        } else {
            compose.viewCheckModel.isInputVisible = !compose.viewCheckModel.isInputVisible
            compose.viewCheckModel.isFunctionVisible = false
            // Showing the input panel hides the keyboard and scrolls to the latest message, while
            // hiding it brings the keyboard back.
            if (compose.viewCheckModel.isInputVisible) {
                keyboardController?.hide()
                compose.viewCheckModel.scrollToBottom(listState)
            } else {
                keyboardController?.show()
            }
        }
    }
}
