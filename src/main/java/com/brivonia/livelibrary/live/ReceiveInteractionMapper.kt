/*
 * Converts a parsed pair into a Boolean-typed result by copying its code and message. The optional
 * callback receives the pair's string and the new result before that result is returned.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

class ReceiveInteractionMapper(
    private val actionString: ((String, BaseResult<Boolean>) -> Unit)?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<Boolean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<Boolean> {
        val result = BaseResult<Boolean>()
        result.code = it.second.code
        result.message = it.second.message
        // Only Boolean data is copied. A list or raw text left by the parser leaves result.data
        // unset.
        if (it.second.data is Boolean) {
            result.data = it.second.data as Boolean
        }
        actionString?.invoke(it.first, result)
        return result
    }
}
