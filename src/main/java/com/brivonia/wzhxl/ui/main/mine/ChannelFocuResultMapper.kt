/*
 * Narrows the parser's BaseResult<Any> to BaseResult<ChannelFocuBean>, copying code and message.
 * Data is kept only when it is a single ChannelFocuBean, so a list or plain text leaves data
 * unassigned.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ChannelFocuBean

/**
 * 返回结果的业务处理
 */
internal class ChannelFocuResultMapper(
    private val actionString: ((String, BaseResult<ChannelFocuBean>) -> Unit)?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<ChannelFocuBean> {

    override operator fun invoke(t: Pair<String, BaseResult<Any>>): BaseResult<ChannelFocuBean> {
        val responseBean = BaseResult<ChannelFocuBean>()
        responseBean.code = t.second.code
        responseBean.message = t.second.message

        val data = t.second.data
        if (data is ChannelFocuBean) {
            responseBean.data = data
        }
        // actionString receives the pair's first element together with the narrowed result before
        // that result is returned.
        if (actionString != null) {
            actionString.invoke(t.first, responseBean)
        }
        return responseBean
    }
}
