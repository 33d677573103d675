/*
 * Turns the untyped result built by VideoDetailAsyncParser into a typed video-detail result by
 * copying its code and message. Data is set only when the payload is a single VideoDetailBean; a
 * list or raw string is dropped.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoDetailBean

object VideoDetailAsyncMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<VideoDetailBean> {
    override fun invoke(result: Pair<String, BaseResult<Any>>): BaseResult<VideoDetailBean> =
        BaseResult<VideoDetailBean>().apply {
            code = result.second.code
            message = result.second.message
            (result.second.data as? VideoDetailBean)?.let { data = it }
        }
}
