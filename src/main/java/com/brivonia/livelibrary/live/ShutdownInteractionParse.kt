/*
 * Parses a raw JSON response string into a pair of getEmpty applied to the input and an untyped
 * BaseResult. The result is meant to be read as Boolean. Code and message are copied when they are
 * present. Data becomes a Boolean list, a parsed Boolean, or the raw data string, depending on its
 * shape.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal object ShutdownInteractionParse : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Input that is empty or does not start with "{" skips parsing and yields a BaseResult
            // with no fields set.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    // org.json's getString returns a non-string value in string form, so a JSON
                    // true arrives here as "true".
                    val dataStr = jsonObject.getString("data")
                    if ((Boolean::class.javaObjectType as Class<*>) == String::class.java) {
                        result.data = dataStr
                    } else if (dataStr.startsWith("[") && dataStr.endsWith("]")) {
                        val list = jsonToArrayList(dataStr, Boolean::class.javaObjectType)
                        if (list.isNullOrEmpty()) result.data = ArrayList<Any>() else result.data = list
                    } else {
                        val data = dataStr.fromJson(Boolean::class.javaObjectType)
                        // When fromJson gives null, the unparsed string is stored as data, so
                        // later steps see a non-Boolean.
                        if (data != null) result.data = data else result.data = dataStr
                    }
                }
            }
            it.getEmpty() to result
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            it.getEmpty() to BaseResult<Any>()
        }
    }
}
