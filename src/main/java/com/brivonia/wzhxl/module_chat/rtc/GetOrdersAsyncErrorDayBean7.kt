/*
 * Turns a parsed response pair into a BaseResult<DayBean>, copying code and message from the
 * second element; the first element is not read.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.DayBean

object GetOrdersAsyncErrorDayBean7 : Function1<Pair<String, BaseResult<Any>>, BaseResult<DayBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<DayBean> {
        val result = BaseResult<DayBean>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        // Lists, raw text or null leave result.data at its default.
        if (data is DayBean) {
            result.data = data
        }
        return result
    }
}
