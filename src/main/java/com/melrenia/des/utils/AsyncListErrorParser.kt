/*
 * Parses a response body into code, message and data. Bracketed data is decoded into a list and
 * any other data is kept as text. The untouched input is then paired with the result.
 */
package com.melrenia.des.utils

import com.melrenia.des.base.BaseResult
import org.json.JSONObject

/**
 * 把返回的 JSON 字符串解析成列表类型的 BaseResult
 */
val AsyncListErrorParser: (String) -> kotlin.Pair<String, BaseResult<Any>> = {
    //创建结果
    val result = BaseResult<Any>()
    if (it.isNotEmpty()) {
        // Any non-empty body is parsed here, with no brace check and no catch, so text that is not
        // an object throws from JSONObject.
        val jsonObject = JSONObject(it)
        if (jsonObject.has("code")) {
            result.code = jsonObject.getString("code")
        }
        if (jsonObject.has("message")) {
            result.message = jsonObject.getString("message")
        }
        if (jsonObject.has("data")) {
            val string = jsonObject.getString("data")
            if (string.startsWith("[") && string.endsWith("]")) {
                val list = string.jsonToArrayList(Any::class.java)
                if (!list.isNullOrEmpty()) {
                    result.data = list
                } else {
                    result.data = ArrayList<Any>()
                }
            } else {
                result.data = string
            }
        }
    }
    kotlin.Pair(it, result)
}
