/*
 * Passes a nullable Boolean result to onSuccess after converting it with toBooleanNonNull, so the
 * callback only takes a plain Boolean.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.utils.toBooleanNonNull

internal class LoginPresenterEmailCheckSendCode2(
    private val onSuccess: (Boolean) -> Unit
) : kotlin.jvm.functions.Function1<Boolean?, kotlin.Unit> {
    override fun invoke(b: Boolean?) {
        onSuccess(b.toBooleanNonNull())
    }
}
