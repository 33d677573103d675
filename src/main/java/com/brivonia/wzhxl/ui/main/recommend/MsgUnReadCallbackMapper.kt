/*
 * Narrows a parsed pair to a BaseResult typed for MsgUnReadBean and reports it through an optional
 * callback.
 */
package com.brivonia.wzhxl.ui.main.recommend

import c6.p_2
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgUnReadBean
import io.reactivex.functions.Function
import kotlin.Pair

class MsgUnReadCallbackMapper<T, R>(private val callback: p_2?) : Function<Pair<String, BaseResult<Any>>, BaseResult<T>> {

    fun toMsgUnReadResult(it: Pair<String, BaseResult<Any>>): BaseResult<T> {
        val result = BaseResult<T>()
        result.code = it.second.code
        result.message = it.second.message
        // data is copied only for a MsgUnReadBean; other values leave it unset.
        if (it.second.data is MsgUnReadBean) {
            result.data = it.second.data as T
        }
        // The callback runs before the result goes downstream. It receives the raw first element
        // of the pair and the mapped result, and is skipped when null.
        callback?.invoke(it.first, result)
        return result
    }

    override fun apply(t: Pair<String, BaseResult<Any>>): BaseResult<T> {
        return toMsgUnReadResult(t)
    }
}
