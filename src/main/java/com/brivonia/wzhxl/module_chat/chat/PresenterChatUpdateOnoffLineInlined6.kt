/*
 * Turns the BaseResult<Any> in a (key, result) pair into a BaseResult<String> with the same code
 * and message. It then reports the new result with the key to actionString and returns it.
 */
package com.brivonia.wzhxl.module_chat.chat

import callback.ResultCallback
import com.melrenia.des.base.BaseResult

class PresenterChatUpdateOnoffLineInlined6(val actionString: ResultCallback?) : Function1<Pair<String, BaseResult<Any>>, BaseResult<String>> {
    override fun invoke(p0: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = p0.second.code
        result.message = p0.second.message
        // data is assigned only for a String payload, so an Int payload gives a result with no
        // data set.
        p0.second.data?.let {
            if (it is String)
                result.data = it
        }
        actionString?.invoke(p0.first, result)
        return result
    }
}
