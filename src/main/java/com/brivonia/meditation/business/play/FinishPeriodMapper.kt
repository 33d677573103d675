package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import callback.ResultCallback

/** Maps the parsed finish-period response to a String result and passes it to the string callback. */
internal class FinishPeriodMapper(
    private val actionString: ResultCallback?
) : Function1<Pair<String, BaseResult<Any?>>, BaseResult<String>> {

    /**
     * Same mapping as the finish-meditation mapper.
     */
    override fun invoke(it: Pair<String, BaseResult<Any?>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        (data as? String)?.let { str -> result.data = str }
        // Called before the result is returned downstream.
        actionString?.invoke(it.first, result)
        return result
    }
}
