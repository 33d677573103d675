/*
 * Narrows a parsed pair to a BaseResult holding a list, copying code and message unchanged.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function
import kotlin.Pair

class ListResultMapper<T, R> : Function<Pair<String, BaseResult<Any>>, BaseResult<List<T>>> {

    companion object {
        val instance = ListResultMapper<Any, Any>()
    }

    fun toListResult(it: Pair<String, BaseResult<Any>>): BaseResult<List<T>> {
        val result = BaseResult<List<T>>()
        result.code = it.second.code
        result.message = it.second.message
        // The check matches any java.util.List, but the element type goes unchecked. For example,
        // a parser given "[]" yields an empty ArrayList, which passes and becomes empty list data.
        if (it.second.data is MutableList<*>) {
            result.data = it.second.data as MutableList<T>
        }
        return result
    }

    override fun apply(t: Pair<String, BaseResult<Any>>): BaseResult<List<T>> {
        return toListResult(t)
    }
}
