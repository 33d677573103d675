/*
 * No-op callback that takes a result of any data type and does nothing.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

internal object EmailRegisterIgnore : Function1<BaseResult<*>, Unit> {
    override fun invoke(result: BaseResult<*>) {}
}
