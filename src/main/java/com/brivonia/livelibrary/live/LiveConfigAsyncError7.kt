/*
 * Narrows a parsed BaseResult<Any> to a BaseResult<String>, copying code and message across
 * unchanged.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

object LiveConfigAsyncError7 : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val baseResult = BaseResult<String>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        val findResult = it.second.data
        // Non-String data, such as a list, is dropped, leaving data at its default.
        if(findResult is String) {
            baseResult.data = findResult
        }
        return baseResult
    }

}
