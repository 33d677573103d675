/*
 * Narrows the untyped result of the OrderVideoBean list parsers to
 * BaseResult<List<OrderVideoBean>>, keeping code and message as they are.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.OrderVideoBean

object OrderInfoAsyncListMapper3 : Function1<Pair<String, BaseResult<Any>>, BaseResult<List<OrderVideoBean>>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<List<OrderVideoBean>> {
        val result = BaseResult<List<OrderVideoBean>>()
        result.code = it.second.code
        result.message = it.second.message
        // The empty ArrayList stored for a blank array passes this check; text data fails it,
        // leaving data at its default.
        if (it.second.data is MutableList<*>){
            result.data = it.second.data as MutableList<OrderVideoBean>
        }
        return result
    }
}
