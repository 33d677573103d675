/*
 * Converts a parsed response pair into a VideoDetailBean result, carrying over code and message.
 * The raw response string in the pair is dropped.
 */
package com.melrenia.des.utils

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoDetailBean

object VideoDetailResultMapper : Function1<Pair<String, BaseResult<Any?>>, BaseResult<VideoDetailBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any?>>): BaseResult<VideoDetailBean> {
        val item = BaseResult<VideoDetailBean>()
        item.code = it.second.code
        item.message = it.second.message
        // Null data, a list or a leftover raw string all leave data unset. Only a VideoDetailBean
        // is carried over.
        it.second.data?.let { data ->
            if (data is VideoDetailBean) {
                item.data = data
            }
        }
        return item
    }
}
