package com.melrenia.des.base

/**
 * A list-result consumer that ignores every result it is given.
 */
object ExecuteListNoOp : (BaseResult<Any>) -> Unit {

    /** 不做任何处理 */
    override fun invoke(baseResult: BaseResult<Any>) {
    }

}
