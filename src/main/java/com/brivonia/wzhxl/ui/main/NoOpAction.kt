/*
 * Shared action that does nothing, for callers that require a callback.
 */
package com.brivonia.wzhxl.ui.main

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
