/*
 * Behaves like TipConfirmZero: each invoke passes "0" to the wrapped string callback.
 */
package com.brivonia.wzhxl.utils

internal class TipConfirmZeroAlt(
    private val onConfirmation: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onConfirmation("0")
    }
}
