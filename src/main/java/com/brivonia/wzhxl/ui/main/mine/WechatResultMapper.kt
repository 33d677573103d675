/*
 * Narrows the parsed BaseResult<Any> to BaseResult<String>, copying code and message and keeping
 * data only when it is a String. actionString then receives the pair's first element with the
 * narrowed result.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult

/**
 * 返回结果的业务处理
 */
internal class WechatResultMapper(
    private val actionString: ((String, BaseResult<String>) -> Unit)?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {

    override operator fun invoke(t: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val responseBean = BaseResult<String>()
        responseBean.code = t.second.code
        responseBean.message = t.second.message

        val data = t.second.data
        if (data is String) {
            responseBean.data = data
        }
        if (actionString != null) {
            actionString.invoke(t.first, responseBean)
        }
        return responseBean
    }
}
