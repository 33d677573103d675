/*
 * Wraps onSuccess as a String callback that ignores its value and always passes null.
 */
package com.brivonia.wzhxl.ui.account

private class MigrateAccountOnSuccess(private val onSuccess: (@ParameterName(name = "data") String?)->Unit) : (@ParameterName(name = "data") String) -> Unit {

    override fun invoke(it: String) {
        onSuccess.invoke(null)
    }
}
