/*
 * Stateless token-result consumer whose invoke ignores its argument.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

object GetTokenNoOpHandler : Function1<BaseResult<String>, Unit> {
    override fun invoke(result: BaseResult<String>) {}
}
