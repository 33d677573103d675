/*
 * Result callback that ignores every BaseResult it receives.
 */
package com.melrenia.des.utils

import com.melrenia.des.base.BaseResult

object ExecuteUtilListNoOp :

    (BaseResult<Any>) -> Unit {
    override  fun invoke (result: BaseResult<Any>) {
    }
}
