package com.brivonia.wzhxl.module_chat.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Lazy initializer for the chat screen's coroutine scope.
 */
internal object ChatScopeFactory : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        // Each call returns a new scope, and its coroutines run until that scope is cancelled.
        return CoroutineScope(SupervisorJob().plus(Dispatchers.Main))
    }
}
