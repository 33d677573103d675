/*
 * Parses a getHistory response body into a BaseResult<Any> and pairs it with the original text.
 * code, message and data are copied only when present. data becomes a MsgInfoBean list only when
 * its text starts with "[" and ends with "]"; otherwise it stays a String.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * getHistory：把接口返回的 JSON 解析为 BaseResult，data 为数组时解析成 MsgInfoBean 列表。
 */
object HistoryListParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        val value = BaseResult<Any>()
        // An empty body skips parsing and returns a BaseResult with no fields set.
        if (it.isNotEmpty()) {
            val jsonObject = JSONObject(it)
            if (jsonObject.has("code")) {
                value.code = jsonObject.getString("code")
            }
            if (jsonObject.has("message")) {
                value.message = jsonObject.getString("message")
            }
            if (jsonObject.has("data")) {
                val data = jsonObject.getString("data")
                if (data.startsWith("[")) {
                    if (data.endsWith("]")) {
                        val arrayList: List<MsgInfoBean>? =
                            data.jsonToArrayList<MsgInfoBean>(MsgInfoBean::class.java)
                        // A null or empty parse result becomes an empty list, so array data is
                        // never null.
                        if (!arrayList.isNullOrEmpty()) {
                            value.data = arrayList
                        } else {
                            value.data = arrayListOf<MsgInfoBean>()
                        }
                    } else {
                        value.data = data
                    }
                } else {
                    value.data = data
                }
            }
        }
        return it to value
    }
}
