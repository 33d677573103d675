/*
 * Turns a parsed (tag, result) pair into a BaseResult<String> with the same code and message. It
 * then passes the tag and the new result to the optional callback and returns that result.
 */
package com.brivonia.login_ali.setting

import callback.ResultCallback
import com.melrenia.des.base.BaseResult

class BindTelMapResult(private val actionString: ResultCallback?) : (Pair<String, BaseResult<Any>>) -> BaseResult<String>{
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        return BaseResult<String>().apply {
            code = it.second.code
            message = it.second.message
            // Only String data is carried over
            it.second.data.let { data ->
                if (data is String) this.data = data
            }
        }.also { result ->
            actionString?.invoke(it.first, result)
        }
    }

}
