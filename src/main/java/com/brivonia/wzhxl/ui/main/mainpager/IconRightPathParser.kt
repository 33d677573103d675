/*
 * Turns a raw response string into a BaseResult, copying code and message when they are present.
 * The data becomes a PopBean list or stays raw text, and the original string is paired with the
 * result for the mapper.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PopBean
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

val IconRightPathParser: (String) -> Pair<String, BaseResult<Any>> = {
    val result = BaseResult<Any>()
    if (it.isNotEmpty()) {
        // Empty input skips parsing and yields a result with nothing set.
        val json = JSONObject(it)
        if (json.has("code")) {
            result.code = json.getString("code")
        }
        if (json.has("message")) {
            result.message = json.getString("message")
        }
        if (json.has("data")) {
            // Android's getString returns an array value as its JSON text, which lets the bracket
            // check detect lists.
            val data = json.getString("data")
            // A JSON array payload is parsed into a list, anything else is kept as the raw string
            if (data.startsWith("[") && data.endsWith("]")) {
                val list = jsonToArrayList(data, PopBean::class.java)
                // An empty or unreadable array still yields an empty list, not null.
                if (!list.isNullOrEmpty()) {
                    result.data = list
                } else {
                    result.data = ArrayList<PopBean>()
                }
            } else {
                result.data = data
            }
        }
    }
    Pair(it, result)
}
