/*
 * Parses a consultant-detail response body into the untyped BaseResult that
 * ConsultantDetailConverter then narrows. code, message and data are each filled only when the key
 * exists in a JSON object body. An empty body, or one not starting with "{", gives a BaseResult
 * with none of them set. Object-shaped data becomes a ConsultantDetailBean and array-shaped data
 * becomes a list of them.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ConsultantDetailBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 将【咨询师详情】接口返回的 JSON 解析为 BaseResult
 */
val ConsultantDetailParser: (String) -> Pair<String, BaseResult<Any>> = {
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
                // Android's getString returns a nested object or array as its JSON text, so the
                // bracket checks below can test it.
                val string = json.getString("data")
                val dataClass: Class<*> = ConsultantDetailBean::class.java
                if (dataClass == String::class.java) {
                    result.data = string
                } else if (string.startsWith("[") && string.endsWith("]")) {
                    // 数组形式的 data
                    val list = string.jsonToArrayList(ConsultantDetailBean::class.java)
                    // A JSON array always leaves a list in data, falling back to an empty
                    // ArrayList when parsing yields nothing.
                    if (!list.isNullOrEmpty()) {
                        result.data = list
                    } else {
                        result.data = ArrayList<Any>()
                    }
                } else {
                    val obj = string.fromJson(ConsultantDetailBean::class.java)
                    // If fromJson returns null, the raw data string is kept, and
                    // ConsultantDetailConverter later turns that into null data.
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
        // Only an Error is caught. It is logged, and an empty BaseResult is still paired with the
        // body.
        LogUtils.loge(e, "请求出错")
        Pair(it.getEmpty(), BaseResult<Any>())
    }
}
