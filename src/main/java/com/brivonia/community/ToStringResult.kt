/*
 * Narrows a parsed pair to a BaseResult<String>, copying code and message. Data is kept only when
 * it is a String, so a list or bean leaves data unset.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult

class ToStringResult(
    private val actionString: ((String, BaseResult<String>) -> Unit)?
) : ((Pair<String, BaseResult<Any?>>) -> BaseResult<String>){

    override fun invoke(pair: Pair<String, BaseResult<Any?>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = pair.second.code
        result.message = pair.second.message
        //转换
        if (pair.second.data is String) {
            result.data = pair.second.data as String
        }
        // actionString receives the raw json and the new result before it is returned, once per
        // response.
        actionString?.invoke(pair.first, result)
        return result
    }
}
