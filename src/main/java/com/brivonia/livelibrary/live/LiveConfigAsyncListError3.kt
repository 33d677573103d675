/*
 * Narrows a parsed BaseResult<Any> to a list of LotteryDetailBean, copying code and message across
 * unchanged.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LotteryDetailBean

object LiveConfigAsyncListError3 : (Pair<String, BaseResult<Any>>) -> BaseResult<List<LotteryDetailBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<List<LotteryDetailBean>> {
        val baseResult = BaseResult<List<LotteryDetailBean>>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        val findResult = it.second.data
        // The cast does not check element types, and String data, as from a payload that is not an
        // array, leaves data at its default.
        if((findResult is MutableList<*>)) {
            baseResult.data = findResult as MutableList<LotteryDetailBean>
        }
        return baseResult
    }

}
