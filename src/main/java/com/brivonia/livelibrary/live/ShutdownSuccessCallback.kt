/*
 * Reports true to the boolean callback whatever string, or null, arrives.
 */
package com.brivonia.livelibrary.live

internal class ShutdownSuccessCallback(
    private val onSuccess: (Boolean) -> Unit,
) : (String?) -> Unit {

    override fun invoke(p1: String?) {
        onSuccess.invoke(true)
    }
}
