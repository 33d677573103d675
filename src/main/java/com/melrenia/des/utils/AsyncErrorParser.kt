/*
 * Turns a response body into a code, message and data result and pairs it with the input's empty
 * value. Where possible, the data field is decoded into a list or an object. Bodies that are empty
 * or do not start with a brace give a blank result.
 */
package com.melrenia.des.utils

import com.melrenia.des.base.BaseResult
import org.json.JSONObject

/**
 * 把返回的 JSON 字符串解析成 BaseResult
 */
val AsyncErrorParser: (String) -> kotlin.Pair<String, BaseResult<Any>> = {
    try {
        //创建结果
        val result = BaseResult<Any>()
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
                if (Any::class.java == String::class.java) {
                    result.data = string
                } else if (string.startsWith("[") && string.endsWith("]")) {
                    // Bracketed text such as "[1,2]" goes through jsonToArrayList, and a null or
                    // empty list is stored as an empty ArrayList.
                    val list = string.jsonToArrayList(Any::class.java)
                    if (!list.isNullOrEmpty()) {
                        result.data = list
                    } else {
                        result.data = ArrayList<Any>()
                    }
                } else {
                    val parsed = string.fromJson(Any::class.java)
                    if (parsed != null) {
                        result.data = parsed
                    } else {
                        // When fromJson gives null, the raw text is kept, so data is set whenever
                        // the key exists.
                        result.data = string
                    }
                }
            }
        }
        kotlin.Pair(it.empty, result)
    } catch (e: Error) {
        LogUtils.loge(e, "\u8bf7\u6c42\u51fa\u9519")
        kotlin.Pair(it.empty, BaseResult<Any>())
    }
}
