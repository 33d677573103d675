/*
 * An error callback that ignores its Throwable and does nothing.
 */
package com.brivonia.wzhxl.ui.practice.chat

internal object OnCreateActivityNoop : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
