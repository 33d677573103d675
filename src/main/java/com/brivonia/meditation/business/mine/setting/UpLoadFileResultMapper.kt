/*
 * Converts the loosely typed upload parser output into a result typed to String, copying code and
 * message and keeping data only when it is a string.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import callback.ResultCallback

class UpLoadFileResultMapper(
        private val actionString: ResultCallback?,
) : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {

    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        // 从Pair中取出数据并加载数据
        val baseResult = BaseResult<String>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        // A non-string data value leaves data unset rather than converting it.
        if (it.second.data != null && it.second.data is String) {
            baseResult.data = it.second.data as String
        }
        // The optional callback receives the body string and the typed result before that result
        // is returned.
        if (actionString != null)
            actionString.invoke(it.first, baseResult)
        return baseResult
    }
}
