/*
 * Narrows a parsed (string, result) pair into a play-detail result by copying code and message.
 * Data is kept only when it is a single VideoPlayDetailBean, so a list payload from the parser
 * leaves data unset.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoPlayDetailBean

object PlayUrlDetailMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<VideoPlayDetailBean> {

    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<VideoPlayDetailBean> {
        val baseResult = BaseResult<VideoPlayDetailBean>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        val data = it.second.data
        if (data is VideoPlayDetailBean) {
            baseResult.data = data
        }

        return baseResult
    }
}
