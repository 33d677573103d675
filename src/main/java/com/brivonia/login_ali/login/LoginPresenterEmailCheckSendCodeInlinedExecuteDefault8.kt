/*
 * A stateless Boolean-result handler whose invoke does nothing with the result it receives.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

object LoginPresenterEmailCheckSendCodeInlinedExecuteDefault8 : kotlin.jvm.functions.Function1<BaseResult<Boolean>, kotlin.Unit> {
    override fun invoke(it: BaseResult<Boolean>) {

    }
}
