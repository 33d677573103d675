/*
 * Error callback that accepts any Throwable and discards it without rethrowing.
 */
package com.brivonia.wzhxl.module_chat.video

private object RegisterScreenOnErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Errors are ignored.
    }
}
