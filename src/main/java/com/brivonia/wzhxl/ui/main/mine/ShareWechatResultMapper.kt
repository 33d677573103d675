/*
 * Narrows the parser's untyped result to BaseResult<ChannelInfoBean>. It copies code and message,
 * keeps data only when it is a single ChannelInfoBean, and then passes the raw json and the new
 * result to actionString.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ChannelInfoBean

/**
 * 将服务端 BaseResult<Object> 统一转成 BaseResult<ChannelInfoBean>
 */
class ShareWechatResultMapper(
    private val actionString: ((String, BaseResult<ChannelInfoBean>) -> Unit)?
) : (Pair<String, BaseResult<Any?>>) -> BaseResult<ChannelInfoBean> {
    override fun invoke(t: Pair<String, BaseResult<Any?>>): BaseResult<ChannelInfoBean> {
        val result = BaseResult<ChannelInfoBean>()
        result.code = t.second.code
        result.message = t.second.message

        val rawData = t.second.data
        // When the parser produced a list or a plain string, result.data stays null here.
        if (rawData is ChannelInfoBean) {
            result.data = rawData
        }

        actionString?.invoke(t.first, result)
        return result
    }
}
