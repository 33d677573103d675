/*
 * Narrows a parsed body/result pair to a string-typed result by copying code and message and
 * keeping data only if it is a String. It then reports the raw body and the new result to
 * actionString before returning that result.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult

class PresenterChatAiCallExecuteDefault6 constructor(private val actionString: ((String,Any?) -> Unit)?)
    : (Pair<String,BaseResult<Any>>) -> BaseResult<String> {

    override fun invoke(it: Pair<String,BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = it.second.code
        result.message = it.second.message
        if (it.second.data is String) {
            result.data = it.second.data as String
        }
        actionString?.invoke(it.first,result)
        return result
    }
}
