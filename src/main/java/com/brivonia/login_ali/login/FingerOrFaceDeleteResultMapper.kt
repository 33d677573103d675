/*
 * Turns the parser's (response, BaseResult<Any>) pair into a BaseResult<String>, copying code and
 * message; data is kept only when it is a String.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import callback.ResultCallback

internal class FingerOrFaceDeleteResultMapper constructor(private val callback: ResultCallback?) :
    (Pair<String, BaseResult<Any>>) -> BaseResult<String> {

    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val baseResult = BaseResult<String>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        val data = it.second.data
        if (data is String) {
            baseResult.data = data
        }
        // callback gets the pair's first element and the typed result before it is returned.
        callback?.invoke(it.first, baseResult)
        return baseResult
    }
}
