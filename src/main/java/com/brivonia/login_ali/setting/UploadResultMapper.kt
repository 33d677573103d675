/*
 * Maps a parsed response pair to a string-typed result with the same code and message, then
 * reports the pair's first element and that result to an optional callback.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult
import callback.ResultCallback

class UploadResultMapper(private val actionString: ResultCallback?) : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val baseResult = BaseResult<String>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        // Data that is not a String is left unset in the new result.
        if (it.second.data is String) {
            baseResult.data = it.second.data as String
        }
        actionString?.invoke(it.first, baseResult)
        return baseResult
    }
}
