/*
 * Parses the delete-conversation response body into an untyped BaseResult. code, message and data
 * are filled only when each key exists in a JSON object body. A body that is empty or does not
 * start with "{" gives a BaseResult with nothing set. The result is paired with it.getEmpty() of
 * the body.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 将删除会话接口返回的 JSON 解析为 BaseResult，data 按字符串处理
 */
val DeledeIMParser: (String) -> Pair<String, BaseResult<Any>> = {
    try {
        val result = BaseResult<Any>()
        if (it.isNotEmpty() && it.startsWith("{")) {
            val json = JSONObject(it)
            if (json.has("code")) {
                result.code = json.getString("code")
            }
            if (json.has("message")) {
                result.message = json.getString("message")
            }
            if (json.has("data")) {
                val string = json.getString("data")
                // Because dataClass is String, the first branch is taken and data is stored as the
                // text from getString, so a data of 42 becomes "42".
                val dataClass: Class<*> = String::class.java
                if (dataClass == String::class.java) {
                    result.data = string
                } else if (string.startsWith("[") && string.endsWith("]")) {
                    // 数组形式的 data
                    val list = string.jsonToArrayList(String::class.java)
                    if (!list.isNullOrEmpty()) {
                        result.data = list
                    } else {
                        result.data = ArrayList<Any>()
                    }
                } else {
                    val obj = string.fromJson(String::class.java)
                    if (obj != null) {
                        result.data = obj
                    } else {
                        result.data = string
                    }
                }
            }
        }
        Pair(it.getEmpty(), result)
    } catch (e: Error) {
        // When an Error is thrown, it is logged and an empty BaseResult is paired with the body,
        // so callers still receive a pair.
        LogUtils.loge(e, "请求出错")
        Pair(it.getEmpty(), BaseResult<Any>())
    }
}
