/*
 * Turns a raw JSON response string into a BaseResult and pairs it with the raw string. The code
 * and message fields are copied as text. The data field becomes a DayBean list for a JSON array, a
 * single DayBean when fromJson accepts it, or the raw text otherwise.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.DayBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object GetOrdersDayBeanParser : Function1<String, Pair<String, BaseResult<Any?>>> {
    override fun invoke(resultStr: String): Pair<String, BaseResult<Any?>> {
        return try {
            val result = BaseResult<Any?>()

            val data = resultStr
            // Input that is empty or does not start with "{" skips parsing and yields a BaseResult
            // with nothing set.
            if (data.isNotEmpty() && data.startsWith("{")) {
                val jsonObject = JSONObject(data)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    val dataData = jsonObject.getString("data")
                    // DayBean::class never equals String::class, so the else branch is the one
                    // that runs.
                    when (DayBean::class) {
                        String::class -> {
                            result.data = dataData
                        }
                        else -> {
                            if (dataData.startsWith("[") && dataData.endsWith("]")) {
                                // The text is only treated as an array when it both starts with
                                // "[" and ends with "]".
                                val list = dataData.jsonToArrayList(DayBean::class.java)
                                if (!list.isNullOrEmpty()) {
                                    result.data = list
                                } else {
                                    // An empty or null list still yields an empty ArrayList, so
                                    // callers get a list rather than null.
                                    result.data = arrayListOf<DayBean>()
                                }
                            } else {
                                val temp = dataData.fromJson(DayBean::class.java)
                                if (temp != null) {
                                    result.data = temp
                                } else {
                                    // When fromJson returns null the raw data text is kept, so
                                    // data can be a String rather than a DayBean.
                                    result.data = dataData
                                }
                            }
                        }
                    }
                }
            }

            Pair<String, BaseResult<Any?>>(resultStr.getEmpty(), result)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            Pair<String, BaseResult<Any?>>(resultStr.getEmpty(), BaseResult<Any?>())
        }
    }
}
