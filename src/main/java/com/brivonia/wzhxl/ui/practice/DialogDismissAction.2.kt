package com.brivonia.wzhxl.ui.practice

/**
 * Forwards every call to onDismissRequest unchanged, adding nothing else.
 */
internal class DialogDismissAction(private val onDismissRequest: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismissRequest()
    }
}
