package com.brivonia.wzhxl.module_chat.chat


/**
 * Lazy initializer for the emoji panel fragment.
 */
internal object FragmentChatEmojiFactory : () -> FragmentChatEmoji {
    /**
     * Builds a new fragment on every call; nothing is cached here.
     */
    override fun invoke(): FragmentChatEmoji {
        return FragmentChatEmoji()
    }
}
