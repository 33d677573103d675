package com.brivonia.wzhxl.module_chat.chat

import functions.NoArgAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.r1_2
import kotlinx.coroutines.v0_2

/**
 * Lazy initializer for the chat screen's coroutine scope.
 */
internal object ChatScopeFactory : NoArgAction<CoroutineScope> {
    override fun invoke(): CoroutineScope {
        // Each call returns a new scope, and its coroutines run until that scope is cancelled.
        return CoroutineScope(r1_2.b(null, 1, null).plus(v0_2.c()))
    }
}
