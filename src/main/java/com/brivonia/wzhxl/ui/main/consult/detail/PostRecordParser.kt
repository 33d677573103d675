/*
 * Turns a raw response string into a pair of that string, run through getEmpty, and a BaseResult.
 * When the text is a JSON object, the result's code, message and data are filled from it. The
 * pair's second part is what PostRecordResultMapper and PostRecordPairHandler read.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object PostRecordParser : (String) -> Pair<String, BaseResult<Any?>> {
    override fun invoke(json: String): Pair<String, BaseResult<Any?>> {
        return try {
            val result = BaseResult<Any?>()
            // Only text beginning with "{" is parsed; "" or "[1]" skips parsing and returns a
            // BaseResult left at its defaults.
            if (json.isNotEmpty() && json.startsWith("{")) {
                val jsonObject = JSONObject(json)
                // Each key is copied only if present, so a body such as {"code":"1"} leaves
                // message and data at their defaults.
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    // getString gives the value as text, so a nested object or array arrives as
                    // its JSON string.
                    val data = jsonObject.getString("data")
                    if (String::class.java == String::class.java) {
                        result.data = data
                    } else {
                        //判断是否是集合
                        if (data.startsWith("[") && data.endsWith("]")) {
                            val list = data.jsonToArrayList(String::class.java)
                            if (list.isNullOrEmpty()) {
                                result.data = arrayListOf<Any>()
                            } else {
                                result.data = list
                            }
                        } else {
                            val t = data.fromJson(String::class.java)
                            t?.also { result.data = t } ?: kotlin.run {
                                result.data = data
                            }
                        }
                    }
                }
            }
            json.getEmpty() to result
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            json.getEmpty() to BaseResult()
        }
    }
}
