/*
 * Copies code and message into a new list-typed result and keeps data only when it is a
 * MutableList, such as a bean list produced by a parser. Any other data leaves it unset.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function

// 通用列表数据 Mapper（自动处理泛型转换）
object ListMapper : Function<Pair<String, BaseResult<Any?>>, BaseResult<List<Any?>>> {
    @Suppress("UNCHECKED_CAST")
    fun <T> toListResult(result: Pair<String, BaseResult<Any?>>): BaseResult<List<T>> {
        val baseResult = BaseResult<List<T>>()
        baseResult.code = result.second.code
        baseResult.message = result.second.message
        val data = result.second.data
        if (data is MutableList<*>) {
            // The cast is unchecked, so the elements are never verified to be T.
            baseResult.data = data as MutableList<T>
        }
        return baseResult
    }

    override fun apply(t: Pair<String, BaseResult<Any?>>): BaseResult<List<Any?>> {
        return toListResult(t)
    }
}
