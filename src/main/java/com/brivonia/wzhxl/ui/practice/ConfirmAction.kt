/*
 * Wraps a confirmation callback as a function object that forwards each invoke to onConfirmation.
 */
package com.brivonia.wzhxl.ui.practice

private class ConfirmAction(
    private val onConfirmation: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onConfirmation()
    }

}
