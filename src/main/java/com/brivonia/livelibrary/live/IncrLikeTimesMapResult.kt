/*
 * Converts a parsed pair into a BaseResult<String> by copying code and message. Data is copied
 * only when it is a String and otherwise stays at the new result's default.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

class IncrLikeTimesMapResult(private val actionString: ((String, BaseResult<String>) -> Unit)?) :
    (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        return BaseResult<String>().apply {
            code = it.second.code
            message = it.second.message
            if (it.second.data is String) {
                data = it.second.data as String
            }
            // actionString gets the raw text and the filled result before it is returned, so it
            // can still change that result.
            actionString?.invoke(it.first, this)
        }
    }
}
