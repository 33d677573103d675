/*
 * Turns a parsed pair into a list-typed result, copying code and message and keeping data only
 * when it is a MutableList.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function

object ListMapper2 : Function<Pair<String, BaseResult<Any?>>, BaseResult<List<Any?>>> {
    @Suppress("UNCHECKED_CAST")
    fun <T> toListResult(result: Pair<String, BaseResult<Any?>>): BaseResult<List<T>> {
        val baseResult = BaseResult<List<T>>()
        baseResult.code = result.second.code
        baseResult.message = result.second.message
        val data = result.second.data
        // Non-list data, such as raw text, leaves data unset, and the list's elements are not
        // checked against T.
        if (data is MutableList<*>) {
            baseResult.data = data as MutableList<T>
        }
        return baseResult
    }

    override fun apply(t: Pair<String, BaseResult<Any?>>): BaseResult<List<Any?>> {
        return toListResult(t)
    }
}
