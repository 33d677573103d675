package com.brivonia.meditation.util

/**
 * Every Throwable is swallowed; nothing is logged or rethrown.
 */
object ToPlayErrorHandler:(Throwable) -> Unit{
    // errors are ignored
    override fun invoke(e: Throwable) {
    }
}
