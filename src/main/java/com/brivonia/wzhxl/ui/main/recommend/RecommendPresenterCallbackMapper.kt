/*
 * Rebuilds a parsed response pair as a typed result that keeps its code and message, then hands
 * the pair's first element and the new result to the optional callback before returning it.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function

private fun <T : Any> RecommendPresenterCallbackMapper(callback: ((String, BaseResult<T>) -> Unit)?): Function<Pair<String, BaseResult<Any?>>, BaseResult<T>> {
    return Function {
        val result = BaseResult<T>()
        result.code = it.second.code
        result.message = it.second.message
        // Data is copied only when it is a String, so non-string data stays unset.
        if (it.second.data is String) {
            result.data = it.second.data as T
        }
        callback?.invoke(it.first, result)
        result
    }
}
