/*
 * Turns a raw response body into a pair of the body's getEmpty value and a BaseResult built from
 * its top-level code, message and data keys. A body that is empty or does not begin with '{' skips
 * parsing and gets an empty BaseResult.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

private object LikeParser : Function1<String, Pair<String, BaseResult<Any>>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        // Because dataClass is String, a present data field is stored as the raw text that
        // getString returns.
        val dataClass: Class<out Any> = String::class.java
        return try {
            val result = BaseResult<Any>()
            if (it.isNotEmpty() && it.startsWith("{")) {
                val json = JSONObject(it)
                // Each key is copied only when present, so missing keys leave BaseResult's
                // defaults in place.
                if (json.has("code")) {
                    result.code = json.getString("code")
                }
                if (json.has("message")) {
                    result.message = json.getString("message")
                }
                if (json.has("data")) {
                    val data = json.getString("data")
                    if (dataClass == String::class.java) {
                        result.data = data
                    } else if (data.startsWith("[") && data.endsWith("]")) {
                        // JSON array: empty or unparsable arrays become an empty list
                        val list = data.jsonToArrayList(dataClass)
                        result.data = if (list.isNullOrEmpty()) ArrayList<Any>() else list
                    } else {
                        // fall back to the raw string when the object cannot be parsed
                        result.data = data.fromJson(dataClass) ?: data
                    }
                }
            }
            Pair(it.getEmpty(), result)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            Pair(it.getEmpty(), BaseResult<Any>())
        }
    }
}
