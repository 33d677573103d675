/*
 * Maps the parser's (text, BaseResult<Any>) pair to a BaseResult<String>. It copies code and
 * message and keeps data only when it is a String. The optional actionString receives the pair's
 * first element and the new result before that result is returned.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

class EmailSendCodeMapResult(val actionString: ((String, BaseResult<String>) -> Unit)?) : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
        override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
            val result = BaseResult<String>()
            result.code = it.second.code
            result.message = it.second.message

            if (it.second.data is String) {
                result.data = it.second.data as String
            }
            actionString?.invoke(it.first, result)
            return result
        }
    }
