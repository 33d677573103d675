/*
 * Narrows a parsed pair to a BaseResult<String> by copying code and message and keeping data only
 * when it is a String. It hands the raw text and that result to actionString before returning it.
 */
package com.brivonia.wzhxl.module_chat.chat

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import kotlin.Pair

class RecallResultMapper(
    private val actionString: ResultCallback?
) : (Pair<String, BaseResult<Any?>>) -> BaseResult<String> {
    override fun invoke(it: Pair<String, BaseResult<Any?>>): BaseResult<String> {
        BaseResult<String>().let { result ->
            result.code = it.second.code
            result.message = it.second.message
            if (it.second.data is String) {
                result.data = it.second.data as String
            }
            actionString?.invoke(it.first, result)
            return result
        }
    }
}
