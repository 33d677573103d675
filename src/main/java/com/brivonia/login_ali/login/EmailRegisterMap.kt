/*
 * Turns a pair of a string and an untyped result into a string-typed result by copying its code
 * and message, then passes the pair's string and the new result to the optional callback.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

internal class EmailRegisterMap(
    private val actionString: ((String, BaseResult<String>) -> Unit)?
) : Function1<Pair<String, BaseResult<Any>>, BaseResult<String>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result: BaseResult<String> = BaseResult()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        // Data that is not a String is not copied into the new result.
        if (data is String) {
            result.data = data
        }
        actionString?.invoke(it.first, result)
        return result
    }
}
