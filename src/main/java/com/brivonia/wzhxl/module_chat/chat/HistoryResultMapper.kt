/*
 * Converts a parsed getHistory Pair into a BaseResult<List<MsgInfoBean>> by copying its code and
 * message.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgInfoBean

/**
 * getHistory：把解析结果转成 BaseResult<List<MsgInfoBean>>。
 */
object HistoryResultMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<List<MsgInfoBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<List<MsgInfoBean>> {
        val msgList = BaseResult<List<MsgInfoBean>>().apply {
            code = it.second.code
            message = it.second.message
            val data = it.second.data
            // Only list data, such as the array built by HistoryListParser, is kept; String data
            // leaves data unset.
            if (data is MutableList<*>) {
                this.data = data as MutableList<MsgInfoBean>
            }
        }
        return msgList
    }
}
