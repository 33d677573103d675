/*
 * Converts a parsed pair into a BaseResult of String by copying code and message. It reports the
 * label and new result to actionString before returning the result.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult

class PostQuestionMapString(private val actionString: ((String, BaseResult<String>) -> Unit)?) : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>()

        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        // Any non-String payload leaves data unset.
        if (data is String) {
            result.data = data
        }
        actionString?.invoke(it.first, result)
        return result
    }
}
