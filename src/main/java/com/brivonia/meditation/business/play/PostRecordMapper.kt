/*
 * Narrows a parsed BaseResult<Any> into a BaseResult<String> by copying code and message, then
 * reports the narrowed result to an optional callback before returning it.
 */
package com.brivonia.meditation.business.play

import callback.ResultCallback
import com.melrenia.des.base.BaseResult

class PostRecordMapper(private val actionString: ResultCallback?) : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {

    override fun invoke(p1: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = p1.second.code
        result.message = p1.second.message
        // Data that is not a String is dropped, so result.data keeps its default.
        if (p1.second.data is String) {
            result.data = p1.second.data as String
        }

        actionString?.invoke(p1.first, result)
        return result
    }
}
