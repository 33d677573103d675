/*
 * Converts a parsed (key, BaseResult<Any>) pair into a BaseResult<String>, copying code and
 * message and keeping data only when it is a String.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult

/**
 * 字符串回调
 * @param actionString 字符串回调
 */
@Suppress("UNCHECKED_CAST")
class CollectMapResult(private val actionString: ((String, BaseResult<String>) -> Unit)?) :
    (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = it.second.code
        result.message = it.second.message
        // Data of any other type is not copied.
        if (it.second.data is String) {
            result.data = it.second.data as String
        }
        // actionString sees the key and converted result before it is returned.
        actionString?.invoke(it.first, result)
        return result
    }
}
