/*
 * Narrows a parsed pair to a BaseResult typed for RecommendCartoonBean, copying code and message
 * unchanged.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.RecommendCartoonBean
import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function
import kotlin.Pair

class CartoonResultMapper<T, R> : Function<Pair<String, BaseResult<Any>>, BaseResult<T>> {

    companion object {
        val instance = CartoonResultMapper<Any, Any>()
    }

    fun toCartoonResult(it: Pair<String, BaseResult<Any>>): BaseResult<T> {
        val result = BaseResult<T>()
        result.code = it.second.code
        result.message = it.second.message
        // data is copied only when it is a single bean. A list from an array response fails this
        // check, so data stays unset.
        if (it.second.data is RecommendCartoonBean) {
            result.data = it.second.data as T
        }
        return result
    }

    override fun apply(t: Pair<String, BaseResult<Any>>): BaseResult<T> {
        return toCartoonResult(t)
    }
}
