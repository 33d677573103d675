/*
 * Parses a raw response string into a pair of getEmpty applied to the input and a BaseResult<Any>.
 * Only text starting with "{" is read as a JSON object. The code, message and data keys are each
 * optional, and a missing key leaves that field at its BaseResult default.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.LogUtils
import org.json.JSONObject

private val UpdateWordParser: (String) -> Pair<String, BaseResult<Any>> = {
    try {
        val result = BaseResult<Any>()
        // Empty input, or input like "[1]" that does not start with "{", skips parsing and keeps
        // an empty BaseResult.
        if (it.isNotEmpty() && it.startsWith("{")) {
            val obj = JSONObject(it)
            if (obj.has("code"))
                result.code = obj.getString("code")
            if (obj.has("message"))
                result.message = obj.getString("message")
            if (obj.has("data")) {
                val string = obj.getString("data")
                result.data = if (String::class.java == String::class.java) string else {
                    if (string.startsWith("[") && string.endsWith("]")) {
                        val list = jsonToArrayList(string, String::class.java)
                        if (list != null && list.isNotEmpty()) {
                            list
                        } else arrayListOf<String>()
                    } else {
                        val jsonObject = fromJson(string, String::class.java)
                        if (jsonObject == null) string else jsonObject
                    }
                }
            }
        }
        it.run(::getEmpty) to result
    } catch (e: Error) {
        LogUtils.loge(e, "请求出错")
        it.run(::getEmpty) to BaseResult()
    }
}
