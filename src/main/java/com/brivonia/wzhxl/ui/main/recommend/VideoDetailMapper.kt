/*
 * Narrows a parsed pair to a BaseResult typed for VideoDetailBean, copying code and message
 * unchanged.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoDetailBean
import io.reactivex.functions.Function
import kotlin.Pair

class VideoDetailMapper<T, R> : Function<Pair<String, BaseResult<Any>>, BaseResult<T>> {

    companion object {
        val instance = VideoDetailMapper<Any, Any>()
    }

    fun toVideoDetailResult(it: Pair<String, BaseResult<Any>>): BaseResult<T> {
        val result = BaseResult<T>()
        result.code = it.second.code
        result.message = it.second.message
        // data is copied only when it is a VideoDetailBean. A string or list leaves it unset,
        // while code and message still pass through.
        if (it.second.data is VideoDetailBean) {
            result.data = it.second.data as T
        }
        return result
    }

    override fun apply(t: Pair<String, BaseResult<Any>>): BaseResult<T> {
        return toVideoDetailResult(t)
    }
}
