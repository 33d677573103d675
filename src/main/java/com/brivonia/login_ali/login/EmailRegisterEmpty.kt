/*
 * No-op callback that takes a nullable string-typed result and does nothing.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

internal object EmailRegisterEmpty : Function1<BaseResult<String>?, Unit> {
    override fun invoke(result: BaseResult<String>?) {}
}
