/*
 * Turns a raw response body into a pair of that body, passed through getEmpty, and a BaseResult
 * whose code, message and data are copied from a JSON object.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal object BindWechatResponseParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        try {
            val value = BaseResult<Any>()
            // A body that is empty or does not start with '{' skips parsing, so the result keeps
            // BaseResult's default fields.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val json = JSONObject(it)
                if (json.has("code")) {
                    value.code = json.getString("code")
                }
                if (json.has("message")) {
                    value.message = json.getString("message")
                }
                if (json.has("data")) {
                    val data = json.getString("data")
                    if (String::class.java == String::class.java) {
                        // With String as the target type, data is kept as its raw text, which
                        // BindWechatResultMapper later copies into a BaseResult<String>.
                        value.data = data
                    } else {
                        // Array payloads become lists; anything else is parsed as an object, falling back to the raw text
                        value.data = if (data.startsWith("[") && data.endsWith("]")) {
                            val list = data.jsonToArrayList(String::class.java)
                            // A null or empty list becomes a fresh ArrayList, so data is never
                            // null for an array payload such as "[]".
                            if (list.isNullOrEmpty()) ArrayList<Any>() else list
                        } else {
                            data.fromJson(String::class.java) ?: data
                        }
                    }
                }
            }
            return Pair(it.getEmpty(), value)
        } catch (error: Error) {
            // When an Error is thrown, it is logged and control falls through to the fallback pair
            // with a default BaseResult.
            LogUtils.loge(error, "请求出错")
        }
        return Pair(it.getEmpty(), BaseResult())
    }
}
