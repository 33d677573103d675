/*
 * Adapts a string callback into a no-argument function that passes "0" on each invoke.
 */
package com.brivonia.wzhxl.utils

internal class TipConfirmZero(
    private val onConfirmation: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onConfirmation("0")
    }
}
