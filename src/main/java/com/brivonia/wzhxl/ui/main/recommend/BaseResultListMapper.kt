/*
 * Reshapes the second half of a parsed pair into a list-typed result, copying code and message;
 * the first string is dropped.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function

class BaseResultListMapper<T, R> : Function<Pair<String, BaseResult<Any>>, BaseResult<List<T>>> {
    companion object {
        @JvmField
        val instance = BaseResultListMapper<Any, Any>()
    }

    override fun apply(it: Pair<String, BaseResult<Any>>): BaseResult<List<T>> {
        val result = BaseResult<List<T>>()
        result.code = it.second.code
        result.message = it.second.message
        if (it.second.data is MutableList<*>) {
            // The cast checks no element types, so a wrong element surfaces later as a cast
            // failure where the list is read.
            @Suppress("UNCHECKED_CAST")
            result.data = it.second.data as MutableList<T>
        }
        return result
    }
}
