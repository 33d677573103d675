/*
 * Turns a parsed pair of raw text and untyped result into a boolean result by copying its code and
 * message. It reports the raw text and the new result to the optional callback before returning
 * the result.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import callback.ResultCallback

class EmailCheckExistConvert(private val actionString: ResultCallback?):(Pair<String?, BaseResult<Any>>) -> BaseResult<Boolean>{
    override fun invoke(p1: Pair<String?, BaseResult<Any>>): BaseResult<Boolean>{
                    val baseResult = BaseResult<Boolean>()
                    baseResult.apply {
                        code = p1.second.code
                        message = p1.second.message
                        // Data that is not a Boolean, such as a list or raw string, is dropped, so
                        // data stays at its default.
                        if (p1.second.data is Boolean) {
                            data = p1.second.data as? Boolean
                        }
                    }
                    // A null raw text is passed to the callback as an empty string.
                    actionString?.invoke(p1.first.orEmpty(), baseResult)
                    return baseResult
                }
}
