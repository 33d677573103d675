/*
 * Error callback that discards the throwable, so failures pass silently.
 */
package com.brivonia.wzhxl.module_chat.play

internal object InitDataErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Unit
}
