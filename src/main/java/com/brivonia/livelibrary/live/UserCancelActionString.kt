/*
 * Turns a parsed Pair from a cancel parser into a BaseResult<String>. Code and message are copied,
 * and data is kept only when it is a String. The new result is shown to actionString and then
 * returned.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

/**
 * 将取消互动的结果转为字符串结果
 * @param actionString 接收原始字符串和转换后结果的回调
 */
class UserCancelActionString(private val actionString: ((String, BaseResult<String>) -> Unit)?) : (Pair<String, BaseResult<Any?>>) -> (BaseResult<String>) {
    override fun invoke(it: Pair<String, BaseResult<Any?>>): BaseResult<String> {
        val result: BaseResult<String> = BaseResult()
        result.code = it.second.code
        result.message = it.second.message
        // Lists or other data types leave data at the BaseResult default.
        if (it.second.data is String) {
            result.data = it.second.data as String
        }
        // actionString receives the input text and the new result before the result goes
        // downstream.
        actionString?.invoke(it.first, result)
        return result
    }
}
