/*
 * Callback with no arguments that passes an empty string to onSuccess, if present.
 */
package com.brivonia.wzhxl.ui.main.consult

class InjectHeightCallback(
    private val onSuccess: ((Any) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onSuccess?.invoke("")
    }
}
