/*
 * Error callback that ignores its result, for callers needing no handling.
 */
package com.melrenia.des.utils

import com.melrenia.des.base.BaseResult

internal object ExecuteUtilNoOp : (BaseResult<*>) -> Unit {

    override fun invoke(result: BaseResult<*>) {}
}
