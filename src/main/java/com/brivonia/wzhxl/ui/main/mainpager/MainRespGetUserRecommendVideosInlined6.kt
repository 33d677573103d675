/*
 * Narrows a parsed BaseResult<Any> into a video-list BaseResult by copying code and message. It
 * then gives actionString the raw JSON and the narrowed result before returning that result.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.VideoItemBean
import com.melrenia.des.base.BaseResult

/**
 * 将通用结果转换成视频列表结果，并把原始json和结果交给actionString
 */
class MainRespGetUserRecommendVideosInlined6(
    private val actionString: ((String, BaseResult<List<VideoItemBean>>) -> Unit)?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<List<VideoItemBean>> {

    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<List<VideoItemBean>> {
        val result = BaseResult<List<VideoItemBean>>()
        result.code = it.second.code
        result.message = it.second.message
        // Only list data carries over. String data, such as a "{...}" payload, leaves data at its
        // default.
        if (it.second.data is MutableList<*>) {
            result.data = it.second.data as MutableList<VideoItemBean>
        }
        actionString?.invoke(it.first, result)
        return result
    }
}
