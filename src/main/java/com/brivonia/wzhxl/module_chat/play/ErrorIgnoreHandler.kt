/*
 * Swallows any Throwable, for use as an error callback that ignores failures.
 */
package com.brivonia.wzhxl.module_chat.play

internal object ErrorIgnoreHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // 忽略异常
    }
}
