/*
 * Turns a pair of a string and an untyped result into a Boolean-typed result by copying its code
 * and message, then passes the pair's string and the new result to the optional callback.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

internal class EmailResetPswMap(
    private val actionString: ((String, BaseResult<Boolean>) -> Unit)?
) : Function1<Pair<String, BaseResult<Any>>, BaseResult<Boolean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<Boolean> {
        val result: BaseResult<Boolean> = BaseResult()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        // Data that is not a Boolean, such as a list or a raw string, is not copied.
        if (data is Boolean) {
            result.data = data
        }
        actionString?.invoke(it.first, result)
        return result
    }
}
