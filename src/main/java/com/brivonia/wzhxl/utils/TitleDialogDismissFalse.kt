/*
 * Wraps a Boolean dismiss callback as a no-argument function that always passes false.
 */
package com.brivonia.wzhxl.utils

internal class TitleDialogDismissFalse(private val onDismiss: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss(false)
    }
}
