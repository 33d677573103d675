/*
 * Converts the untyped pair from InteractionListExecute into a typed BaseResult holding a
 * LiveInteractionBean list, copying code and message.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveInteractionBean

class InteractionListMapResult(
    val actionString: ((String, BaseResult<List<LiveInteractionBean>?>) -> Unit)?,
) : (Pair<String, BaseResult<Any>>) -> BaseResult<List<LiveInteractionBean>?> {
    override fun invoke(errResult: Pair<String, BaseResult<Any>>): BaseResult<List<LiveInteractionBean>?> {
        val trs = BaseResult<List<LiveInteractionBean>?>()
        trs.code = errResult.second.code
        trs.message = errResult.second.message
        // Data is copied only when it is a mutable list; raw string data leaves it null.
        if (errResult.second.data is MutableList<*>) {
            trs.data = errResult.second.data as MutableList<LiveInteractionBean>
        }
        // The optional callback sees the raw text alongside the typed result before that result is
        // returned.
        actionString?.invoke(errResult.first, trs)
        return trs
    }
}
