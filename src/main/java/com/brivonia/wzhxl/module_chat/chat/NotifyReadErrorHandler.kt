package com.brivonia.wzhxl.module_chat.chat

/**
 * Errors from the read notification are ignored.
 */
internal object NotifyReadErrorHandler : Function1<Throwable, Unit> {
    /**
     * The error is swallowed, so a failed read notice has no visible effect.
     */
    override fun invoke(p1: Throwable) {}
}
