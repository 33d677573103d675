package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.RecommendCourseBean
import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function

class RecommendCourseResultMapper<T, R> : Function<Pair<String, BaseResult<Any>>, BaseResult<T>> {
    companion object {
        @JvmField
        val instance = RecommendCourseResultMapper<Any, Any>()
    }

    override fun apply(it: Pair<String, BaseResult<Any>>): BaseResult<T> {
        val result = BaseResult<T>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        // Only a RecommendCourseBean payload is carried over; a list or raw text leaves data
        // unset, while code and message still pass through.
        if (data is RecommendCourseBean) {
            @Suppress("UNCHECKED_CAST")
            result.data = data as T
        }
        return result
    }
}
