package com.brivonia.wzhxl.module_chat.chat


/**
 * Lazy initializer for the quick-word panel fragment.
 */
internal object FragmentChatWordFactory : () -> FragmentChatWord {
    /**
     * Builds a new fragment on every call; nothing is cached here.
     */
    override fun invoke(): FragmentChatWord {
        return FragmentChatWord()
    }
}
