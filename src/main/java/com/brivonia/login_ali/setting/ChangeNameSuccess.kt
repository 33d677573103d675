/*
 * Ignores the string it receives and runs the optional no-argument success callback.
 */
package com.brivonia.login_ali.setting


class ChangeNameSuccess(private val onSuccess: (() -> Unit)?) : (String) -> Unit{
    override fun invoke(s: String) {
        onSuccess?.invoke()
    }

}
