/*
 * Turns a raw response string into a pair of that string and a BaseResult. Only text that starts
 * with "{" is read as a JSON object. Any other input, including an empty string, gives a
 * BaseResult with no fields set. The first element of the pair is it.getEmpty() in every branch,
 * so the parsed outcome is always in the second element.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import kotlin.Pair
import org.json.JSONObject

object OnoffLineResponseParser :
    Function1<String, Pair<String, BaseResult<Any?>?>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any?>?> {
        try {
            val result: BaseResult<Any?> = BaseResult()
            if (it.isNotEmpty() && it.startsWith("{")) { // 可能是String或者JsonObject
                val jsonObject = JSONObject(it)
                // Each key is copied only when present, so a missing code or message keeps the
                // BaseResult default. getString coerces numbers, so {"code":200} gives code "200".
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    val dataJson = jsonObject.getString("data")
                    // data is stored as the text that getString returns, so {"data":{"a":1}}
                    // leaves result.data as the string {"a":1}.
                    if (String :: class.java == String :: class.java) {
                        result.data = dataJson
                    } else {
                        if (dataJson.startsWith("[") && dataJson.endsWith("]")) {
                            val jsonToList = jsonToArrayList(dataJson,String :: class.java)
                            if (!jsonToList.isNullOrEmpty()) {
                                result.data = jsonToList
                            } else {
                                result.data = arrayListOf<String>()
                            }
                        } else {
                            val json = dataJson.fromJson(String :: class.java)
                            if (json == null) {
                                result.data = dataJson
                            } else {
                                result.data = json
                            }
                        }
                    }
                }
            }
            return Pair(it.getEmpty(), result)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            return Pair(it.getEmpty(), BaseResult())
        }
    }
}
