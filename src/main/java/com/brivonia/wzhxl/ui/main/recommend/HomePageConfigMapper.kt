/*
 * Narrows a parsed pair to a BaseResult typed for HomePageConfigBean, copying code and message
 * unchanged.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.HomePageConfigBean
import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function
import kotlin.Pair

class HomePageConfigMapper<T, R> : Function<Pair<String, BaseResult<Any>>, BaseResult<T>> {

    companion object {
        val instance = HomePageConfigMapper<Any, Any>()
    }

    fun toHomePageConfigResult(it: Pair<String, BaseResult<Any>>): BaseResult<T> {
        val result = BaseResult<T>()
        result.code = it.second.code
        result.message = it.second.message
        // data is copied only when it already is a HomePageConfigBean. A string or a list leaves
        // data unset, while code and message are still carried over.
        if (it.second.data is HomePageConfigBean) {
            result.data = it.second.data as T
        }
        return result
    }

    override fun apply(t: Pair<String, BaseResult<Any>>): BaseResult<T> {
        return toHomePageConfigResult(t)
    }
}
