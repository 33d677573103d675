/*
 * Adapts a string callback into a no-argument function that passes "1" on each invoke.
 */
package com.brivonia.wzhxl.utils

internal class TipConfirmOne(
    private val onConfirmation: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onConfirmation("1")
    }
}
