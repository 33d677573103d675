/*
 * Turns a parsed pair into a list-typed BaseResult, then reports the raw text and that result to
 * actionString when one is given.
 */
package com.melrenia.des.utils

import com.melrenia.des.base.BaseResult

internal class ExecuteUtilListMapper(private val actionString: ((String, BaseResult<List<*>?>) -> Unit)?)
    : (Pair<String, BaseResult<Any>>) -> BaseResult<List<*>?> {

    override fun invoke(pair: Pair<String, BaseResult<Any>>): BaseResult<List<*>?> {
        val result = BaseResult<List<*>?>()
        result.code = pair.second.code
        result.message = pair.second.message
        val data = pair.second.data
        // Non-list data, such as a plain string, is dropped and result.data stays at its default.
        if (data is MutableList<*>) {
            result.data = data
        }
        actionString?.invoke(pair.first, result)
        return result
    }
}
