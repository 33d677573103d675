/*
 * Forwards the verification result, including null, unchanged to the wrapped callback.
 */
package com.brivonia.login_ali.setting

class VerifyLoginCodeSuccess( private val onSuccess: (Boolean?) -> Unit) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        onSuccess(result)
    }
}
