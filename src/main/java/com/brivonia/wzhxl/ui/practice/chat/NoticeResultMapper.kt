/*
 * Converts the parsed pair into a BaseResult<String>, copying code and message unconditionally.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.base.BaseResult

object NoticeResultMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = it.second.code
        result.message = it.second.message
        // Data that is not a String, such as a list, leaves result.data at its default.
        if (it.second.data is String) {
            result.data = it.second.data as String
        }
        return result
    }

}
