package com.brivonia.wzhxl.module_chat.chat

import functions.NoArgAction

/**
 * Lazy initializer for the quick-word panel fragment.
 */
internal object FragmentChatWordFactory : NoArgAction<FragmentChatWord> {
    /**
     * Builds a new fragment on every call; nothing is cached here.
     */
    override fun invoke(): FragmentChatWord {
        return FragmentChatWord()
    }
}
