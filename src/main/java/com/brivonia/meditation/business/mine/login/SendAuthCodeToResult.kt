/*
 * Narrows a parsed pair to a string-typed result by copying code and message, then hands the
 * pair's string and the new result to the optional callback before returning it.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.base.BaseResult

import callback.ResultCallback

class SendAuthCodeToResult(private val actionString: ResultCallback?) : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        // Data that is not a String is not copied.
        if (data is String) {
            result.data = data
        }
        if (actionString != null) {
            actionString.invoke(it.first, result)
        }
        return result
    }

}
