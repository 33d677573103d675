/*
 * Narrows a parsed pair to a BaseResult<String>. Code and message are always copied, but data is
 * copied only when it is a String, so list or object data is dropped and left unset.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult

object CollectAsyncErrorMap : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        if (data is String) {
            result.data = data
        }
        return result
    }
}
