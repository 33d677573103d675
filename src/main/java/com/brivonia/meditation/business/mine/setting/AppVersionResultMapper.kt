/*
 * Narrows the parser's loosely typed result to BaseResult<APPVersionBean> by copying code and
 * message. An optional callback then sees the raw JSON text together with the typed result before
 * that result is returned.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.APPVersionBean

/**
 * 将 Pair<String, BaseResult<Any>> -> BaseResult<APPVersionBean>
 */
class AppVersionResultMapper(
    private val actionString: ((String, BaseResult<APPVersionBean>) -> Unit)?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<APPVersionBean> {
    override fun invoke(pair: Pair<String, BaseResult<Any>>): BaseResult<APPVersionBean> {
        val resultBaseResult = BaseResult<APPVersionBean>()
        resultBaseResult.code = pair.second.code
        resultBaseResult.message = pair.second.message
        val responseData = pair.second.data
        // Lists or raw strings from the parser fail this check, so data stays at its default.
        if (responseData is APPVersionBean) {
            resultBaseResult.data = responseData
        }
        actionString?.invoke(pair.first, resultBaseResult)

        return resultBaseResult
    }
}
