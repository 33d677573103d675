/*
 * Narrows a parsed (text, BaseResult<Any>) pair to a BaseResult<String> by copying code and
 * message. It then passes the text and the new result to the optional callback before returning
 * the result.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult

internal class DeleteWordToResult(private val actionString: ((String, BaseResult<String>) -> Unit)?):Function1<Pair<String,BaseResult<Any>>, BaseResult<String>> {
    override operator fun invoke(p1: Pair<String, BaseResult<Any>>):BaseResult<String> {
        //默认回调的结果
        val result = BaseResult<String>()
        result.code = p1.second.code
        result.message = p1.second.message
        // Null data leaves result.data at its default; any non-null value that reaches this point
        // is a String.
        if (p1.second.data is String?) p1.second.data?.let { result.data = it as String }        //data是String或空值类型
        actionString?.invoke(p1.first, result)
        return result
    }
}
