/*
 * Applies the filter of emojiList[index]; the index is read at click time and must be in range
 * then.
 */
package com.brivonia.wzhxl.ui.practice.chat

class EmojiFilterAction(
    private val compose: PraticeChatCompose,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        compose.viewCheckModel.applyEmojiFilter(compose.viewCheckModel.emojiList[index].filter)
    }
}
