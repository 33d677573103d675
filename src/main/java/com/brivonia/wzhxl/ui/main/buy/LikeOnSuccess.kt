/*
 * Passes a String result unchanged to an untyped onSuccess callback.
 */
package com.brivonia.wzhxl.ui.main.buy

class LikeOnSuccess(private val onSuccess:(Any)->Unit):(String) -> Unit {
    override fun invoke(p1: String) {
        onSuccess.invoke(p1)

    }
}
