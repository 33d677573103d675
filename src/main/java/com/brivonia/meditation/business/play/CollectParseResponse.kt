/*
 * Turns a raw response string into a pair of getEmpty(response) and a BaseResult<Any> read from a
 * top-level JSON object. The pair matches the input type of CollectMapResult and
 * CollectHandleResult.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 数据集合解析任务
 */
@Suppress("UNCHECKED_CAST")
val CollectParseResponse = { it: String ->
    try {
        val result = BaseResult<Any>()
        // Empty input or input not starting with "{" skips parsing, so "[1]" yields a BaseResult
        // with nothing set.
        if (it.isNotEmpty() && it.startsWith("{")) {
            val json = JSONObject(it)
            // Each key is copied only if present; a missing "code" leaves result.code unset.
            if (json.has("code")) {
                result.code = json.getString("code")
            }
            if (json.has("message")) {
                result.message = json.getString("message")
            }
            if (json.has("data")) {
                val string = json.getString("data")
                // 目标类型为 String 时直接使用原始字符串
                if (String::class.java == String::class.java) {
                    // For {"code":"1","data":"abc"}, data becomes "abc" and message stays unset.
                    result.data = string
                } else if (string.startsWith("[") && string.endsWith("]")) {
                    val list = jsonToArrayList(string, String::class.java)
                    if (!list.isNullOrEmpty()) {
                        result.data = list
                    } else {
                        result.data = ArrayList<Any>()
                    }
                } else {
                    val data = fromJson(string, String::class.java)
                    result.data = data ?: string
                }
            }
        }
        Pair(getEmpty(it), result)
    } catch (e: Error) {
        LogUtils.loge(e, "请求出错")
        Pair(getEmpty(it), BaseResult<Any>())
    }
}
