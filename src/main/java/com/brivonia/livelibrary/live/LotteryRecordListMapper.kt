/*
 * Converts the parsed record pair into a typed list result, copying code and message and taking
 * data only when it is a mutable list.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LotteryDetailBean

object LotteryRecordListMapper : (Pair<String, BaseResult<Any?>>) -> BaseResult<List<LotteryDetailBean>> {
    override fun invoke(result: Pair<String, BaseResult<Any?>>): BaseResult<List<LotteryDetailBean>> {
        val parsedResult = BaseResult<List<LotteryDetailBean>>()
        parsedResult.code = result.second.code
        parsedResult.message = result.second.message
        if (result.second.data is MutableList<*>) {
            // Element types are not checked here; the record parser is what fills this list with
            // beans.
            parsedResult.data = result.second.data as MutableList<LotteryDetailBean>
        }
        return parsedResult
    }
}
