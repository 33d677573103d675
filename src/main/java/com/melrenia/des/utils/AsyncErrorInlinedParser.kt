/*
 * Turns a response body into a code, message and data result, keeping the data field as raw text,
 * and pairs it with the input's empty value. Bodies that are empty or do not start with a brace
 * give a result with nothing set.
 */
package com.melrenia.des.utils

import com.melrenia.des.base.BaseResult
import org.json.JSONObject

/**
 * 把返回的 JSON 字符串解析成 BaseResult（目标类型为 String）
 */
val AsyncErrorInlinedParser: (String) -> kotlin.Pair<String, BaseResult<Any>> = {
    try {
        //创建结果
        val result = BaseResult<Any>()
        // Only object-shaped text is parsed, so a body such as "ok" or "[1]" skips parsing and the
        // blank BaseResult is returned.
        if (it.isNotEmpty() && it.startsWith("{")) {
            val jsonObject = JSONObject(it)
            if (jsonObject.has("code")) {
                result.code = jsonObject.getString("code")
            }
            if (jsonObject.has("message")) {
                result.message = jsonObject.getString("message")
            }
            if (jsonObject.has("data")) {
                val string = jsonObject.getString("data")
                //目标类型为 String 时直接使用原始字符串
                if (String::class.java == String::class.java) {
                    // The data field's text is stored as is, so {"data":[1,2]} keeps the string
                    // "[1,2]".
                    result.data = string
                } else if (string.startsWith("[") && string.endsWith("]")) {
                    val list = string.jsonToArrayList(String::class.java)
                    if (!list.isNullOrEmpty()) {
                        result.data = list
                    } else {
                        result.data = ArrayList<Any>()
                    }
                } else {
                    val parsed = string.fromJson(String::class.java)
                    if (parsed != null) {
                        result.data = parsed
                    } else {
                        result.data = string
                    }
                }
            }
        }
        kotlin.Pair(it.empty, result)
    } catch (e: Error) {
        // Logs the thrown Error with a fixed message and falls back to an empty result.
        LogUtils.loge(e, "\u8bf7\u6c42\u51fa\u9519")
        kotlin.Pair(it.empty, BaseResult<Any>())
    }
}
