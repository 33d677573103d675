/*
 * Wraps a Boolean dismiss callback as a no-argument function that always passes true.
 */
package com.brivonia.wzhxl.utils

internal class TitleDialogDismissTrue(private val onDismiss: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss(true)
    }
}
