/*
 * Signals a successful name change to the optional callback, discarding the returned string.
 */
package com.brivonia.meditation.business.mine.setting

internal class ChangeNameOnSuccess(private val onSuccess: (() -> Unit)?) : (String?) -> Unit {
    override fun invoke(data: String?) {
        onSuccess?.invoke()
    }
}
