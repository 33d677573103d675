/*
 * Converts a pair of raw text and untyped BaseResult into a BaseResult<String>. It copies the code
 * and message, passes the text and the new result to actionString if one is set, then returns the
 * result.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult

class PresenterChatJoiningMapper(private val actionString: ((String, BaseResult<String>) -> Unit)?):(Pair<String, BaseResult<Any>>)->BaseResult<String>{
    override fun invoke(p1: Pair<String, BaseResult<Any>>): BaseResult<String> {

            val s = BaseResult<String>()
            s.code = p1.second.code
            s.message = p1.second.message
            // Data that is not a String is not copied, so s.data keeps whatever default a new
            // BaseResult has.
            if (p1.second.data is String){
                s.data = p1.second.data as String
            }
            actionString?.invoke(p1.first, s)
            return s
    }
}
