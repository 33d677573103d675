/*
 * Forwards a nullable Boolean unchanged to the wrapped onSuccess callback.
 */
package com.brivonia.livelibrary.live

internal class ShutdownInteractionOnSuccess(private val onSuccess: ((Boolean?) -> Unit)) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        onSuccess.invoke(it)
    }
}
