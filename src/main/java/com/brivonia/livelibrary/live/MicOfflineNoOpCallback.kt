/*
 * Boolean callback whose invocation ignores the result and performs no work.
 */
package com.brivonia.livelibrary.live

internal object MicOfflineNoOpCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) = Unit
}
