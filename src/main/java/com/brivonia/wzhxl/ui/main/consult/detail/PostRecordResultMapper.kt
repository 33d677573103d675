/*
 * Narrows a parsed pair's BaseResult<Any?> to a BaseResult<String>. Code and message are copied,
 * and data is kept only when it is a String, else left at the new result's default. The optional
 * actionString receives the raw string and the new result before it is returned.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult

class PostRecordResultMapper(
    private val actionString: ((String, BaseResult<String>) -> Unit)?
) : (Pair<String, BaseResult<Any?>>) -> BaseResult<String> {
    override fun invoke(pair: Pair<String, BaseResult<Any?>>): BaseResult<String> {
        val result = BaseResult<String>()

        result.code = pair.second.code
        result.message = pair.second.message
        if (pair.second.data is String) {
            result.data = pair.second.data as String
        }
        actionString?.invoke(pair.first, result)
        return result
    }
}
