/*
 * Callback that takes a string, ignores it, and just calls onLoginOut.
 */
package com.brivonia.meditation.business.mine.setting


internal class LoginOutCompleteAction(private val onLoginOut: () -> Unit) : (String) -> Unit {
    override fun invoke(s: String) {
        onLoginOut()
    }
}
