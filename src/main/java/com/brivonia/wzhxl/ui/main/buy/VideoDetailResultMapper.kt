/*
 * Converts the parser's BaseResult<Any> into BaseResult<VideoDetailBean>, carrying code and
 * message across as they are.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoDetailBean

object VideoDetailResultMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<VideoDetailBean> {
    override fun invoke(pair: Pair<String, BaseResult<Any>>): BaseResult<VideoDetailBean> {
        val result = BaseResult<VideoDetailBean>()
        result.code = pair.second.code
        result.message = pair.second.message
        val data = pair.second.data
        // Only a single bean is kept; a list or raw text leaves data at the default.
        if (data is VideoDetailBean) {
            result.data = data
        }
        return result
    }
}
