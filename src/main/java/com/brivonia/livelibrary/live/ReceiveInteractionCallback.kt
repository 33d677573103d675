/*
 * Wraps a nullable Boolean callback as a function object and forwards each value to it unchanged.
 */
package com.brivonia.livelibrary.live

private class ReceiveInteractionCallback(
    private val onSuccess: (Boolean?) -> Unit
) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        onSuccess.invoke(it)
    }
}
