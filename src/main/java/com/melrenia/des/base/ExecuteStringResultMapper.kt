/*
 * Narrows a parsed pair to a BaseResult<String>, copying code and message and keeping data only
 * when it is a String. A list value such as an empty ArrayList leaves data null. The result is
 * passed with the raw text to actionString before it is returned.
 */
package com.melrenia.des.base

class ExecuteStringResultMapper(
    private val actionString: ((String, BaseResult<String>) -> Unit)?) : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {

    /** 解析服务器返回的值-合并 */
    override fun invoke(pair: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val stringBaseResult = BaseResult<String>()
        stringBaseResult.code = pair.second.code
        stringBaseResult.message = pair.second.message
        val any = pair.second.data
        if (any is String) {
            stringBaseResult.data = any as? String
        }
        actionString?.invoke(pair.first, stringBaseResult)
        return stringBaseResult
    }

}
