/*
 * Turns a parsed response pair into a BaseResult<List<OrderVideoBean>>, copying code and message
 * and keeping data only when it is a MutableList.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.OrderVideoBean

object GetOrdersAsyncListErrorVideo3 : Function1<Pair<String, BaseResult<Any>>, BaseResult<List<OrderVideoBean>>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<List<OrderVideoBean>> {
        val result = BaseResult<List<OrderVideoBean>>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        if (data is MutableList<*>) {
            // The element type is not checked at runtime; elements are cast only when read, and
            // GetOrdersAsyncListErrorParse1 builds its lists for OrderVideoBean.
            result.data = data as MutableList<OrderVideoBean>
        }
        return result
    }
}
