/*
 * Turns a (text, BaseResult<Any>) pair into a typed BaseResult<VideoPlayDetailBean>, copying code
 * and message and dropping the text.
 */
package com.brivonia.wzhxl.ui.main.consult

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoPlayDetailBean

val PairToResultFunc: (Pair<String, BaseResult<Any>>) -> BaseResult<VideoPlayDetailBean> = {
        val baseResult = BaseResult<VideoPlayDetailBean>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        if (it.second.data is VideoPlayDetailBean) {
            val data = it.second.data
            baseResult.data = data as VideoPlayDetailBean
        }
        baseResult
    }
