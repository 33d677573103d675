/*
 * Narrows the parser's BaseResult<Any> to BaseResult<VideoPlayDetailBean>, copying code and
 * message unchanged.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoPlayDetailBean

object VideoDetailPlayResultMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<VideoPlayDetailBean> {
    override fun invoke(pair: Pair<String, BaseResult<Any>>): BaseResult<VideoPlayDetailBean> {
        val result = BaseResult<VideoPlayDetailBean>()
        result.code = pair.second.code
        result.message = pair.second.message
        val data = pair.second.data
        // A list or raw-string payload fails this check, so data stays at a new BaseResult's
        // default.
        if (data is VideoPlayDetailBean) {
            result.data = data
        }
        return result
    }
}
