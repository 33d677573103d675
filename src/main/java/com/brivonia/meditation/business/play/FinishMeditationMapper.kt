package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import callback.ResultCallback

/** Maps the parsed finish-meditation response to a String result and passes it to the string callback. */
internal class FinishMeditationMapper(
    private val actionString: ResultCallback?
) : Function1<Pair<String, BaseResult<Any?>>, BaseResult<String>> {

    /**
     * Keeps data only when it is a String. Any other data type leaves result.data unset, while
     * code and message are always copied.
     */
    override fun invoke(it: Pair<String, BaseResult<Any?>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        (data as? String)?.let { str -> result.data = str }
        // The callback gets the mapped result before it is returned downstream.
        actionString?.invoke(it.first, result)
        return result
    }
}
