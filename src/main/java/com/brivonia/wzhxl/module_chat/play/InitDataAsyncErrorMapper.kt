/*
 * Copies code and message from a parsed untyped result into a result typed for
 * VideoPlayDetailBean.
 */
package com.brivonia.wzhxl.module_chat.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoPlayDetailBean

internal object InitDataAsyncErrorMapper :
        (Pair<String, BaseResult<Any>>) -> BaseResult<VideoPlayDetailBean> {

    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<VideoPlayDetailBean> {
        val baseResult = BaseResult<VideoPlayDetailBean>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        it.second.data?.run {
            // Data of any other type, such as a raw string or a list, is dropped, and data keeps
            // its default.
            if (this is VideoPlayDetailBean) {
                baseResult.data = this
            }
        }
        return baseResult
    }
}
