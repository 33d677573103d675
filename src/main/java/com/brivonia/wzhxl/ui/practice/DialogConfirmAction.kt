/*
 * Wraps a confirmation callback as a function object that forwards each call to it unchanged.
 */
package com.brivonia.wzhxl.ui.practice

internal class DialogConfirmAction(private val onConfirmation: () -> Unit) : () -> Unit {
    override fun invoke() {
        onConfirmation()
    }
}
