/*
 * Runs the stored onSuccess callback and ignores the string it receives.
 */
package com.brivonia.login_ali.login

internal class PPresenterLoginFingerOrFaceDelete(private val onSuccess: () -> Unit) : (String?) -> Unit {
    override fun invoke(it: String?) {
        onSuccess.invoke()
    }
}
