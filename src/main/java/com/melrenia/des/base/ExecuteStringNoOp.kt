package com.melrenia.des.base

/**
 * A string-result consumer that ignores every result it is given.
 */
object ExecuteStringNoOp : (BaseResult<String>) -> Unit {

    /** 不做任何处理 */
    override fun invoke(baseResult: BaseResult<String>) {
    }

}
