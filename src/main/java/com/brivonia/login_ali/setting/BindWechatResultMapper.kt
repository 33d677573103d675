/*
 * Maps a parsed pair to a BaseResult<String> by copying code and message and keeping data only
 * when it is a String.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult
import callback.ResultCallback

internal class BindWechatResultMapper(
    private val actionString: ResultCallback?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val value = BaseResult<String>()
        value.code = it.second.code
        value.message = it.second.message
        // Non-string data leaves value.data at its default.
        if (it.second.data is String) value.data = it.second.data as String
        // actionString receives the raw body and the mapped result before the result is returned.
        actionString?.invoke(it.first, value)
        return value
    }
}
