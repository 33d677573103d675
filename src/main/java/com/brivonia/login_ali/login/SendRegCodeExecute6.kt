/*
 * Converts a parsed pair of raw text and untyped result into a string-typed BaseResult, then gives
 * the raw text and the new result to actionString when it is set.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

class SendRegCodeExecute6 (
        private val actionString: ((String, BaseResult<String>) -> Unit)?
): Function1<Pair<String, BaseResult<Any>>, BaseResult<String>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = it.second.code
        result.message = it.second.message
        // Code and message are always copied, but data that is not a String is dropped, so data is
        // left unset.
        if(it.second.data is String){
            result.data = it.second.data as String
        }
        if (actionString != null) {
            actionString.invoke(it.first, result)
        }
        return result
    }

}
