/*
 * Converts the parsed pair into a typed video-list result, copying code and message across.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.OrderVideoBean

object GetOrdersResultMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<List<OrderVideoBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<List<OrderVideoBean>> {
        val result: BaseResult<List<OrderVideoBean>> = BaseResult()
        result.code = it.second.code
        result.message = it.second.message
        val list = it.second.data
        // Only list data is carried over; string data leaves result.data null. The cast is
        // unchecked, so element types are not verified.
        if (list is MutableList<*>) {
            result.data = list as MutableList<OrderVideoBean>
        }
        return result
    }
}
