/*
 * Callback pair for an emoji being selected, carrying its EmojiBean, or deleted.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.brivonia.wzhxl.module_chat.emoji.EmojiBean

/**
 * @Classname EmojiListener
 *
 */
interface EmojiListener {
    fun onEmojiSelected(emoji: EmojiBean)
    fun onEmojiDeleted()
}
