/*
 * Wraps a callback so that any BaseResult it receives reports false, whatever that result's code
 * or data holds.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

internal class LoginPresenterEmailCheckSendCode1(
    private val onSuccess: (Boolean) -> Unit
) : kotlin.jvm.functions.Function1<BaseResult<*>, kotlin.Unit> {
    override fun invoke(it: BaseResult<*>) {
        onSuccess(false)
    }
}
