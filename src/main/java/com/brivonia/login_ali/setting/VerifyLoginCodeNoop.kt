/*
 * Stateless result callback that ignores every result it receives.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult

object VerifyLoginCodeNoop : (BaseResult<Boolean>) -> Unit {
    override fun invoke(result: BaseResult<Boolean>) {

    }
}
