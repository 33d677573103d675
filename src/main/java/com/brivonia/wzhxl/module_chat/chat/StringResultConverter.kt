/*
 * Narrows a parsed pair's result to BaseResult<String>, copying code and message and keeping data
 * only when it is a String, as StringParser produces.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult

internal object StringResultConverter : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = it.second.code
        result.message = it.second.message
        if (it.second.data is String) {
            result.data = it.second.data as String
        }
        return result
    }
}
