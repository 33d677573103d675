/*
 * Wraps a nullable-Boolean callback as a function object that forwards every value unchanged.
 */
package com.brivonia.wzhxl.ui.account

internal class VerifyLoginCodeCallback(
    private val onSuccess: (Boolean?) -> Unit,
) : (Boolean?) -> Unit {

    override fun invoke(b: Boolean?) {
        onSuccess(b)
    }

}
