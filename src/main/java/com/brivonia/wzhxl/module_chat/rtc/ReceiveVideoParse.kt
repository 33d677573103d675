package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveConfigBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * Returns the input, via getEmpty, paired with a BaseResult. Input that is not a JSON object
 * leaves the result with its defaults.
 */
private val ReceiveVideoParse: (String) -> Pair<String, BaseResult<Any>> = {
    // Parsing starts
    var result = BaseResult<Any>()
    try {
        // Only deal with data strings starting with "{"
        if (!it.isEmpty() && it.startsWith("{")) {
            val jObject = JSONObject(it)
            // Handling of code
            if (jObject.has("code")) {
                result.code = jObject.getString("code")
            }
            // Handling of message
            if (jObject.has("message")) {
                result.message = jObject.getString("message")
            }
            // Processing of data
            if (jObject.has("data")) {
                // getString returns the JSON text of a nested array or object, so it can be parsed
                // again below.
                val dataString = jObject.getString("data")
                // If the target type is String, keep the raw string
                if (LiveConfigBean::class.java == String::class.java) {
                    result.data = dataString
                } else {
                    // If the data is wrapped in a JSONArray or an array
                    if (dataString.startsWith("[")
                        && dataString.endsWith("]")) {
                        val list = dataString.jsonToArrayList(LiveConfigBean::class.java)
                        // A missing or empty list becomes an empty ArrayList
                        if (list.isNullOrEmpty()) {
                            result.data = ArrayList<Any>()
                        } else {
                            result.data = list
                        }
                    } else {
                        // Otherwise parse it as an object; if that fails, keep the raw data string
                        val data = dataString.fromJson(LiveConfigBean::class.java)
                        if (data != null) {
                            result.data = data
                        } else {
                            result.data = dataString
                        }
                    }
                }
            }
        }
        Pair(it.getEmpty(),result)
    } catch (error: Error) {
        LogUtils.loge(error, "请求出错")
        Pair(it.getEmpty(),BaseResult())
    }
}
