/*
 * Copies an edit field's text into a Compose string state and opens the member picker when an at
 * sign is typed. Only afterTextChanged acts, and the other two callbacks are empty. The picker
 * opens only when there are mentionable members. Opening it also closes the emoji and tool panels
 * and hides the keyboard.
 */
package com.brivonia.wzhxl.ui.practice.chat

import android.text.Editable
import android.text.TextWatcher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.melrenia.des.utils.toIntOrZero


internal class EmojiTextWatcher(
    private val state: MutableState<String>,
    private val compose: PraticeChatCompose,
    private val controller: SoftwareKeyboardController?,
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Growth is measured against the previous state value. For example, going from "hi" to
        // "hi@" (3 > 2) opens the picker, but deleting from "hi@x" back to "hi@" (3 < 4) does not.
        if (s?.length.toIntOrZero() > 0 && s?.length.toIntOrZero() > state.value.length) {
            if (s.toString().takeLast(1) == "@") {
                val mentionableMembers = PraticeChatData.mentionableMembers
                if (!mentionableMembers.isNullOrEmpty()) {
                    compose.viewCheckModel.setShowAtMember(true)
                    compose.viewCheckModel.setShowEmojiPanel(false)
                    compose.viewCheckModel.setShowToolPanel(false)
                    controller?.hide()
                }
            }
        }
        // Runs on every change, and only after the check above, which needs the old value.
        state.value = s.toString()
    }
}
