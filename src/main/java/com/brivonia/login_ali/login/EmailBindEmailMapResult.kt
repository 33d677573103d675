/*
 * Turns the untyped parsed pair into a BaseResult typed for Boolean, copying code and message. It
 * then hands the pair's string and the typed result to the optional callback and returns the
 * result.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

import callback.ResultCallback

internal class EmailBindEmailMapResult(
    private val actionString: ResultCallback?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<Boolean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<Boolean> {
        val baseResult = BaseResult<Boolean>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        // Lists or raw strings leave data unset.
        if (it.second.data is Boolean) {
            baseResult.data = it.second.data as Boolean
        }
        actionString?.invoke(it.first, baseResult)
        return baseResult
    }
}
