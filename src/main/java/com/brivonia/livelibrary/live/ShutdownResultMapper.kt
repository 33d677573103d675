/*
 * Builds a string result from a pair's result, copying code and message and keeping data only when
 * it is a String; the pair's key and the new result go to the optional callback before being
 * returned.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

internal class ShutdownResultMapper(
    private val actionString: ((String, BaseResult<String>) -> Unit)?,
) : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {

    override fun invoke(p1: Pair<String, BaseResult<Any>>): BaseResult<String> {
        return BaseResult<String>().apply {
            code = p1.second.code
            message = p1.second.message
            if (p1.second.data is String) {
                data = p1.second.data as String
            }
        }.also {
            actionString?.invoke(p1.first, it)
        }
    }
}
