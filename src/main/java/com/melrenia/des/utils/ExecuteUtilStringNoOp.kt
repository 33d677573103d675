/*
 * Result callback that does nothing with the BaseResult it gets.
 */
package com.melrenia.des.utils

import com.melrenia.des.base.BaseResult

object ExecuteUtilStringNoOp :

    (BaseResult<Any>) -> Unit {
    override  fun invoke (it: BaseResult<Any>) {
    }
}
