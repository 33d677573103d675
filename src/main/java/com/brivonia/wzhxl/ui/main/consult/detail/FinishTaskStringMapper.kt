/*
 * Narrows a parsed (string, BaseResult<Any>) pair to a BaseResult<String>, copying code and
 * message and keeping data only when it is text.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult

/**
 * Maps a parsed response pair to a BaseResult<String>,
 * invoking the action callback.
 */
internal class FinishTaskStringMapper(
    private val actionString: ((String, BaseResult<String>) -> Unit)?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = it.second.code
        result.message = it.second.message
        if (it.second.data is String) {
            result.data = it.second.data as String
        }
        // actionString gets the raw response from pair.first and the mapped result before that
        // result is returned.
        actionString?.invoke(it.first, result)
        return result
    }
}
