/*
 * Error consumer that discards every throwable, so the subscription ends silently.
 */
package com.brivonia.wzhxl.utils

internal object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable ) {
        // ignore
    }
}
