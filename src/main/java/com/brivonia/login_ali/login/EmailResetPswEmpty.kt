/*
 * No-op callback that takes a nullable Boolean-typed result and does nothing.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

internal object EmailResetPswEmpty : Function1<BaseResult<Boolean>?, Unit> {
    override fun invoke(result: BaseResult<Boolean>?) {}
}
