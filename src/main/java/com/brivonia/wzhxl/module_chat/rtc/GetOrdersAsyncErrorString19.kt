/*
 * Turns a parsed response pair into a BaseResult<String>, copying code and message and keeping
 * data only when the parsed data is a String.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult

object GetOrdersAsyncErrorString19 : Function1<Pair<String, BaseResult<Any>>, BaseResult<String>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        // Beans or lists from the parsers are dropped here, and data stays unset.
        if (data is String) {
            result.data = data
        }
        return result
    }
}
