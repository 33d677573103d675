package com.brivonia.wzhxl.module_chat.chat


/**
 * Lazy initializer for the set of message uids.
 */
internal object MsgUidAudioTeacherFactory : () -> Set<String> {
    /**
     * LinkedHashSet drops duplicate uids and keeps them in insertion order.
     */
    override fun invoke(): MutableSet<String> {
        return LinkedHashSet()
    }
}
