/*
 * Narrows the loosely typed result from the DayBean parsers to a BaseResult<DayBean>, copying code
 * and message unchanged.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.DayBean

object OrderInfoAsyncErrorMapper7 : Function1<Pair<String, BaseResult<Any>>, BaseResult<DayBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<DayBean> {
        val result = BaseResult<DayBean>()
        result.code = it.second.code
        result.message = it.second.message
        // Only a bean payload is copied; list or raw-text data leaves data at its BaseResult
        // default.
        if (it.second.data is DayBean){
            result.data = it.second.data as DayBean
        }
        return result
    }
}
