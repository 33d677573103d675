/*
 * Copies code and message into a typed BaseResult. Data is carried over only when it is a single
 * VideoPlayDetailBean, so lists or raw strings leave data unset.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoPlayDetailBean

private object ResultMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<VideoPlayDetailBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<VideoPlayDetailBean> {
        return BaseResult<VideoPlayDetailBean>().apply {
            code = it.second.code
            message = it.second.message
            if (it.second.data is VideoPlayDetailBean) {
                data = it.second.data as VideoPlayDetailBean
            }
        }
    }
}
