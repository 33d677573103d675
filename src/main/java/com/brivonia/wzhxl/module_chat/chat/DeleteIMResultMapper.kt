/*
 * Narrows a parsed deledeIM Pair to a BaseResult<String> by copying code and message, reports it
 * with the raw response text to actionString, then returns it.
 */
package com.brivonia.wzhxl.module_chat.chat

import callback.ResultCallback
import com.melrenia.des.base.BaseResult

/**
 * deledeIM：把解析结果转成 BaseResult<String>，并回调 actionString。
 */
internal class DeleteIMResultMapper(
    private val actionString: ResultCallback?,
) : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
    override fun invoke(p1: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>().apply {
            code = p1.second.code
            message = p1.second.message
            val data = p1.second.data
            // Data that is not a String leaves data unset.
            if (data is String) this.data = data
        }
        actionString?.invoke(p1.first, result)
        return result
    }
}
