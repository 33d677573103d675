/*
 * Supplies a completion handler for Boolean results that ignores the result and does nothing.
 */
package com.brivonia.wzhxl.ui.account

import com.melrenia.des.base.BaseResult

object VerifyLoginCodeCompleted : (com.melrenia.des.base.BaseResult<Boolean>) -> Unit {
    override fun invoke(result: BaseResult<Boolean>) {

    }
}
