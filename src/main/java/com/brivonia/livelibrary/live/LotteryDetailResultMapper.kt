/*
 * Turns a raw parse result, paired with its source JSON text, into a typed lottery detail result,
 * then passes the text and the typed result to an optional callback before returning it.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LotteryDetailBean


class LotteryDetailResultMapper(
    private val actionString: ((String, BaseResult<LotteryDetailBean>) -> Unit)?
) : (Pair<String, BaseResult<Any?>>) -> BaseResult<LotteryDetailBean> {
    override fun invoke(result: Pair<String, BaseResult<Any?>>): BaseResult<LotteryDetailBean> {
        val parsedResult = BaseResult<LotteryDetailBean>()
        parsedResult.code = result.second.code
        parsedResult.message = result.second.message
        // Data of any other type, null included, is not copied, so an unexpected shape never makes
        // the cast throw.
        if (result.second.data is LotteryDetailBean) {
            parsedResult.data = result.second.data as LotteryDetailBean
        }
        actionString?.invoke(result.first, parsedResult)
        return parsedResult
    }
}
