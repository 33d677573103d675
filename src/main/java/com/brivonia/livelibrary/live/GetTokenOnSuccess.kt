/*
 * Wraps a token callback and forwards each auth string to it unchanged.
 */
package com.brivonia.livelibrary.live

internal class GetTokenOnSuccess(private val onSuccess: (auth: String) -> Unit) : Function1<String, Unit> {
    override fun invoke(auth: String) {
        onSuccess.invoke(auth)
    }
}
