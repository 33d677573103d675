/*
 * Parses a raw response body into a pair: the body passed through getEmpty, and a BaseResult<Any>.
 * Only text that is non-empty and starts with "{" is read as JSON; anything else yields an
 * untouched BaseResult. The code, message and data fields are each copied only when the JSON
 * object has that key.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object PostRecordParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(p1: String): Pair<String, BaseResult<Any>> {
        try {
            val result: BaseResult<Any> = BaseResult()
            // A body that is empty or does not start with "{", for example "[]" or "ok", skips
            // parsing entirely.
            p1.takeIf { str -> str.isNotEmpty() && str.startsWith("{") }?.let {
                val jsonObject = JSONObject(p1)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }

                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }

                if (jsonObject.has("data")) {
                    val data = jsonObject.getString("data")
                    // Both sides are String's class, so data always keeps the raw text of the data
                    // field.
                    if (String::class.java == String::class.java) {
                        result.data = data
                    } else {
                        if (data.startsWith("[") && data.endsWith("]")) { // JSON array: parse as a list
                            val list = jsonToArrayList(data, String::class.java)
                            if (list == null || list.isEmpty()) {
                                result.data = arrayListOf<Any>()
                            } else {
                                result.data = list
                            }
                        } else {
                            val fromJson = fromJson(data, String::class.java)
                            // parse as an object, falling back to the raw string
                            if (fromJson != null) {
                                result.data = fromJson
                            } else {
                                result.data = data
                            }
                        }

                    }
                }
            }
            return Pair(p1.getEmpty(), result)
        } catch (error: Error) {
            // Only Error subclasses land here, and this path logs and returns an empty BaseResult.
            // A JSONException from text such as "{bad" is not caught and propagates to the caller.
            LogUtils.loge(error, "请求出错")
            return Pair(p1.getEmpty(), BaseResult<Any>())
        }
    }
}
