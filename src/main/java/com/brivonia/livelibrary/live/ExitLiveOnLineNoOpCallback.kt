/*
 * Boolean callback that ignores its result and does nothing when invoked.
 */
package com.brivonia.livelibrary.live

internal object ExitLiveOnLineNoOpCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) = Unit
}
