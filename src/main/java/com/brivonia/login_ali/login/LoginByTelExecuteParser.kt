/*
 * Parses a raw response into a pair of getEmpty(input) and a BaseResult whose code and message
 * come from a JSON object. The target type here is String.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object LoginByTelExecuteParser : (String) -> Pair<String, BaseResult<Any>> {
    // Parses the raw response; "data" becomes a list, a value or the raw string
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Non-JSON or empty input leaves code, message and data at their defaults.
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
                    // Both sides are String, so this branch is taken and data is always the raw
                    // text of the field. For example, {"data":{"a":1}} stores {"a":1} as a string.
                    if (String::class.java == String::class.java) {
                        result.data = string
                    } else if (string.startsWith("[") && string.endsWith("]")) {
                        val list = jsonToArrayList(string, String::class.java)
                        result.data = if (list.isNullOrEmpty()) ArrayList<Any>() else list
                    } else {
                        result.data = fromJson(string, String::class.java) ?: string
                    }
                }
            }
            // The first element keeps the raw input, which LoginByTelStringMapper later passes to
            // its callback.
            Pair(getEmpty(it), result)
        } catch (e: Error) {
            LogUtils.loge(e, "\u8bf7\u6c42\u51fa\u9519")
            Pair(getEmpty(it), BaseResult<Any>())
        }
    }
}
