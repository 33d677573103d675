/*
 * Ignores the String result it receives and runs the no-argument onSuccess callback on every call.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

internal class LoginPresenterEmailLogin2(
    private val onSuccess: () -> Unit
) : kotlin.jvm.functions.Function1<BaseResult<String>, kotlin.Unit> {
    override fun invoke(it: BaseResult<String>) {
        onSuccess.invoke()
    }
}
