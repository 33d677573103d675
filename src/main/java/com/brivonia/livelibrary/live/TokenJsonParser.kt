/*
 * Parses a token response string into an untyped result and returns it paired with json.empty.
 * Only text starting with "{" is read: code and message are copied when present, and data is
 * stored as its raw string.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.jsonToArrayList

import org.json.JSONObject

object TokenJsonParser : (String) -> Pair<String, BaseResult<Any?>> {
    override fun invoke(json: String): Pair<String, BaseResult<Any?>> {
        return try {
            val result = BaseResult<Any?>()
            // Input that is empty or does not start with "{" yields an empty result with no
            // parsing.
            if (json.isNotEmpty() && json.startsWith("{")) {
                val jsonObject = JSONObject(json)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    val dateStr = jsonObject.getString("data")
                    if (String::class.java == String::class.java) {
                        result.data = dateStr
                    } else {
                        if (dateStr.startsWith("[") && dateStr.endsWith("]")) {
                            val data = dateStr.jsonToArrayList(String::class.java)
                            if (!data.isNullOrEmpty()) {
                                result.data = data
                            } else {
                                result.data = ArrayList<Any?>()
                            }
                        } else {
                            val mData = fromJson(dateStr, String::class.java)
                            if (mData != null) {
                                result.data = mData
                            } else {
                                result.data = dateStr
                            }
                        }
                    }
                }
            }
            Pair(json.empty, result)
        } catch (err: Error) {
            LogUtils.loge(err,"请求出错")
            // After logging the error with a fixed message, the caller still receives a pair
            // holding a fresh, empty result.
            Pair(json.empty, BaseResult<Any?>())
        }
    }
}
