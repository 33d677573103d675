/*
 * Maps a parsed pair to a BaseResult<T>: code and message are copied, and data is kept only when
 * it is a String. It then hands the pair's first element and the new result to the optional
 * callback before returning it.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function

// 通用的 Mapper，用于将 Pair 转换为 BaseResult 并执行回调
class PairToResultMapper<T>(private val callback: ((String, BaseResult<T>) -> Unit)?) :
    Function<Pair<String, BaseResult<Any?>>, BaseResult<T>> {
    @Suppress("UNCHECKED_CAST")
    fun toBaseResult(result: Pair<String, BaseResult<Any?>>): BaseResult<T> {
        // 将 Pair<String, BaseResult<Any?>> 转换为 BaseResult<T>，仅当 data 为 String 时才复制
        val baseResult = BaseResult<T>()
        baseResult.code = result.second.code
        baseResult.message = result.second.message
        if (result.second.data is String) {
            baseResult.data = result.second.data as String as T
        }
        // The callback runs synchronously inside apply, so it sees the result before apply returns
        // it.
        callback?.invoke(result.first, baseResult)
        return baseResult
    }

    override fun apply(t: Pair<String, BaseResult<Any?>>): BaseResult<T> {
        return toBaseResult(t)
    }
}
