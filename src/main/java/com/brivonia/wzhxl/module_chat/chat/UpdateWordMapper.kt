/*
 * Converts a parsed (key, BaseResult<Any>) pair into a BaseResult<String> by copying code and
 * message. It then reports the pair's first element and the new result to actionString before
 * returning the result.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import callback.ResultCallback

private class UpdateWordMapper(private val actionString: ResultCallback?) :
    (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        // Data that is not a String is dropped, so the new result's data stays unset.
        if (data is String)
            result.data = data
        actionString?.invoke(it.first, result)
        return result
    }
}
