/*
 * Copies a parsed pair's code, message and non-null data into a new BaseResult, passes it with the
 * raw text to actionString, and returns it.
 */
package com.melrenia.des.base

class ExecuteGenericResultMapper(
    private val actionString: ((String, BaseResult<Any>) -> Unit)?) : (Pair<String, BaseResult<Any>>) -> BaseResult<Any> {

    /** 解析服务器返回的值-合并 */
    override fun invoke(pair: Pair<String, BaseResult<Any>>): BaseResult<Any> {
        val baseResult = BaseResult<Any>()
        baseResult.code = pair.second.code
        baseResult.message = pair.second.message
        pair.second.data?.let {
            baseResult.data = it
        }
        // This runs before the return, so the callback sees the same instance the caller gets.
        actionString?.invoke(pair.first, baseResult)
        return baseResult
    }

}
