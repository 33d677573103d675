/*
 * Builds a BaseResult of String from the parsed pair by copying code and message and keeping data
 * only if it is a String. It then hands the raw text and the new result to actionString before
 * returning the result.
 */
package com.brivonia.login_ali.login

import callback.ResultCallback
import com.melrenia.des.base.BaseResult

class LoginByTelStringMapper(
        private val actionString: ResultCallback?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
    override fun invoke(it: Pair<String, BaseResult<Any>>) = BaseResult<String>().apply {
        code = it.second.code
        message = it.second.message
        if (it.second.data is String) {
            data = it.second.data as String
        }
        actionString?.invoke(it.first, this)
    }
}
