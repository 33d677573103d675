/*
 * Wraps a callback as a no-argument function object; each invoke calls it once.
 */
package com.brivonia.wzhxl.utils

internal class DismissRequestAction(val onDismissRequest: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismissRequest.invoke()
    }
}
