package com.brivonia.wzhxl.module_chat.chat


/**
 * Lazy initializer for the function panel fragment.
 */
internal object FragmentChatFunFactory : () -> FragmentChatFun {
    /**
     * Builds a new fragment on every call; nothing is cached here.
     */
    override fun invoke(): FragmentChatFun {
        return FragmentChatFun()
    }
}
