/*
 * Wraps a dismiss callback as a function object that forwards each invoke to it.
 */
package com.brivonia.wzhxl.ui.practice

private class OnDismissRequest(
    private val onDismissRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismissRequest()
    }

}
