/*
 * Narrows a parsed pair into a BaseResult<String>, copying code and message, then passes the
 * pair's first element and the new result to the optional callback before returning it.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import com.melrenia.des.base.BaseResult

class BindTelResultMapper(
        private val actionString: ResultCallback?)
    : Function1<Pair<@JvmSuppressWildcards String, BaseResult<@JvmSuppressWildcards Any>>, BaseResult<@JvmSuppressWildcards String>> {

    override fun invoke(it: Pair<@JvmSuppressWildcards String, BaseResult<@JvmSuppressWildcards Any>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        // Non-String data is dropped, leaving data unset, rather than converted.
        if (data is String) {
            result.data = data
        }
        actionString?.invoke(it.first, result)
        return result
    }

}
