/*
 * Narrows a parsed pair to a BaseResult<String> by copying code and message and keeping data only
 * when it is a String. actionString receives the raw text and the new result before it is
 * returned.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult

class ToBaseResult(private val actionString: ((String, BaseResult<String>) -> Unit)?) :
    Function1<Pair<String, BaseResult<Any>>, BaseResult<String>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val body = BaseResult<String>().apply {
            code = it.second.code
            message = it.second.message
            if (it.second.data is String) {
                data = it.second.data as String
            }
        }
        actionString?.invoke(it.first, body)
        return body
    }
}
