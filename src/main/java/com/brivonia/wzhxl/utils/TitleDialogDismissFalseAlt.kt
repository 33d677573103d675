/*
 * Wraps a Boolean dismiss callback as a no-argument function; each call passes false.
 */
package com.brivonia.wzhxl.utils

internal class TitleDialogDismissFalseAlt(private val onDismiss: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss(false)
    }
}
