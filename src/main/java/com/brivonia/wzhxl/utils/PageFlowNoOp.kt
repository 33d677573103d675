/*
 * Singleton function object whose invoke does nothing, for places needing a no-argument callback.
 */
package com.brivonia.wzhxl.utils

internal object PageFlowNoOp : () -> Unit {
    override fun invoke() {}
}
