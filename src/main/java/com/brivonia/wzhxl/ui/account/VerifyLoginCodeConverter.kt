/*
 * Turns a parsed pair into a BaseResult<Boolean> by copying code and message. It then hands the
 * pair's first element and the new result to the optional callback before returning it.
 */
package com.brivonia.wzhxl.ui.account

import com.melrenia.des.base.BaseResult

import callback.ResultCallback

internal class VerifyLoginCodeConverter(private val actionString: ResultCallback?) :
    (Pair<String, BaseResult<Any>>) -> BaseResult<Boolean> {

    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<Boolean> {
        val baseResult = BaseResult<Boolean>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        // A list or raw-string fallback from the parser fails this check and leaves data unset.
        if (it.second.data is Boolean) {
            baseResult.data = it.second.data as Boolean
        }
        actionString?.invoke(it.first, baseResult)
        return baseResult
    }
}
