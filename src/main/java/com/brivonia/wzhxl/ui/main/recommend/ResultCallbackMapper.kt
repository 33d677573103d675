/*
 * Maps a parsed pair to a BaseResult<String> by copying code and message, then passes the raw
 * string and the new result to the optional callback before returning.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function

class ResultCallbackMapper(
    private val callback: ((String, BaseResult<String>) -> Unit)?
) : Function<Pair<String, BaseResult<Any>>, BaseResult<String>> {
    override fun apply(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        // A bean or list leaves data unset.
        if (data is String) result.data = data
        callback?.invoke(it.first, result)
        return result
    }
}
