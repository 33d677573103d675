/*
 * Converts the BaseResult<Any> of a string/result pair into a BaseResult<String>, copying code and
 * message as they are and dropping the pair's string.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

object LoginPresenterEmailLoginInlinedAsyncErrorDefault3 : kotlin.jvm.functions.Function1<Pair<String, BaseResult<Any>>, BaseResult<String>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val baseResult = BaseResult<String>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        if (null != it.second.data) {
            val data = it.second.data
            // Only String data is copied; a list or Boolean in data leaves the new result's data
            // at its starting value.
            if (data is String) {
                baseResult.data = data
            }
        }
        return baseResult

    }
}
