/*
 * Narrows a parsed chat-history pair to a typed BaseResult of message lists, copying code and
 * message and dropping the raw string.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgInfoBean

object ChatHistoryMapper : Function1<Pair<String, BaseResult<Any>>, BaseResult<List<MsgInfoBean>>> {

    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<List<MsgInfoBean>> {
        // 执行映射
        val newResult = BaseResult<List<MsgInfoBean>>()
        newResult.code = it.second.code
        newResult.message = it.second.message
        val data = it.second.data
        // Only list data is carried over, so string or null data leaves the new result's data
        // unassigned.
        if (data is MutableList<*>) {
            @Suppress("UNCHECKED_CAST")
            newResult.data = data as MutableList<MsgInfoBean>
        }
        return newResult
    }
}
