/*
 * Builds a BaseResult from a raw JSON response and returns it paired with the original string.
 * When the fields are present, code and message are copied as strings and data is kept as text.
 * The when on String::class always chooses the branch that stores the text.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object GetOrdersStringParserAlt : Function1<String, Pair<String, BaseResult<Any?>>> {
    override fun invoke(resultStr: String): Pair<String, BaseResult<Any?>> {
        return try {
            val result = BaseResult<Any?>()

            val data = resultStr
            // Nothing is parsed unless the string is non-empty and begins with "{"; otherwise the
            // result stays as a fresh BaseResult.
            if (data.isNotEmpty() && data.startsWith("{")) {
                val jsonObject = JSONObject(data)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    // Nested objects or arrays under "data" come back from getString as their JSON
                    // text.
                    val dataData = jsonObject.getString("data")
                    when (String::class) {
                        String::class -> {
                            result.data = dataData
                        }
                        else -> {
                            if (dataData.startsWith("[") && dataData.endsWith("]")) {
                                val list = dataData.jsonToArrayList(String::class.java)
                                if (!list.isNullOrEmpty()) {
                                    result.data = list
                                } else {
                                    result.data = arrayListOf<String>()
                                }
                            } else {
                                val temp = dataData.fromJson(String::class.java)
                                if (temp != null) {
                                    result.data = temp
                                } else {
                                    result.data = dataData
                                }
                            }
                        }
                    }
                }
            }

            Pair<String, BaseResult<Any?>>(resultStr.getEmpty(), result)
        } catch (e: Error) {
            // Only Error is caught, so a JSONException from a malformed body is not caught here;
            // an Error yields an empty BaseResult paired with the input.
            LogUtils.loge(e, "请求出错")
            Pair<String, BaseResult<Any?>>(resultStr.getEmpty(), BaseResult<Any?>())
        }
    }
}
