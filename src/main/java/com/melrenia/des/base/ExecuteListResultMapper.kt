/*
 * Builds a new BaseResult from a parsed pair, keeping code and message but keeping data only when
 * it is a MutableList. It then passes the result with the raw text to actionString.
 */
package com.melrenia.des.base

class ExecuteListResultMapper(
    private val actionString: ((String, BaseResult<Any>) -> Unit)?) : (Pair<String, BaseResult<Any>>) -> BaseResult<Any> {

    /** 解析服务器返回的值-合并 */
    override fun invoke(pair: Pair<String, BaseResult<Any>>): BaseResult<Any> {
        val baseResult = BaseResult<Any>()
        baseResult.code = pair.second.code
        baseResult.message = pair.second.message
        val any = pair.second.data
        // A raw string, such as the "[1,2" that ExecuteListParser keeps, is not copied, so data
        // stays null.
        if (any is MutableList<*>) {
            baseResult.data = any as? List<Any>
        }
        actionString?.invoke(pair.first, baseResult)
        return baseResult
    }

}
