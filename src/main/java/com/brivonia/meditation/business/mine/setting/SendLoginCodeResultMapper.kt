/*
 * Narrows a parsed pair's BaseResult<Any> to a BaseResult<String>, copying code and message and
 * keeping data only when it is a String; any other data leaves data unset.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import kotlin.Pair

class SendLoginCodeResultMapper(
    private val actionString: ResultCallback?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val baseResult = BaseResult<String>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        if (it.second.data is String) {
            val result = it.second.data
            baseResult.data = result as String
        }
        // The callback receives the pair's string and the very object that is then returned.
        actionString?.invoke(it.first, baseResult)
        return baseResult
    }
}
