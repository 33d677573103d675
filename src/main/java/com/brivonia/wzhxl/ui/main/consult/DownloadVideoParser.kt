/*
 * Turns a raw response string into a pair of getEmpty(input) and a BaseResult whose code, message
 * and data are read from a JSON object; the data field becomes a VideoPlayDetailBean list, a
 * single bean, or the raw text.
 */
package com.brivonia.wzhxl.ui.main.consult

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object DownloadVideoParser : Function1<String, Pair<String, BaseResult<Any>>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            when {
                // Empty input and text not starting with "{" both yield an empty BaseResult.
                it.isNullOrEmpty() -> {}
                it.startsWith("{") -> {
                    val jsonObject = JSONObject(it)
                    if (jsonObject.has("code")) result.code = jsonObject.getString("code")
                    if (jsonObject.has("message")) result.message = jsonObject.getString("message")
                    if (jsonObject.has("data")) {
                        // getString returns the JSON text of a nested array or object, so it can
                        // be parsed again below.
                        val data = jsonObject.getString("data")
                        if (VideoPlayDetailBean::class.java == String::class.java) {
                            result.data = data
                        } else {
                            // Example: "[]" gives an empty list, which is stored as a new empty
                            // ArrayList rather than left null.
                            if (data.startsWith("[") && data.endsWith("]")) {//支持jsonToArrayList
                                val list =
                                    jsonToArrayList(data, VideoPlayDetailBean::class.java)
                                if (!list.isNullOrEmpty()) {
                                    result.data = list
                                } else {
                                    result.data = ArrayList<Any>()
                                }
                            } else {//支持fromjson
                                val data_obj = fromJson(data, VideoPlayDetailBean::class.java)
                                if (null != data_obj) {
                                    result.data = data_obj
                                } else {//简单的json解析失败，直接保存data
                                    result.data = data
                                }
                            }
                        }
                    }
                }
                else -> {
                }
            }
            // The input string travels with the result, passed through getEmpty.
            Pair(getEmpty(it), result)
        } catch (e: Error) {
            // On an Error the failure is logged and an empty BaseResult is returned instead of
            // propagating.
            LogUtils.loge(e, "请求出错")
            Pair(getEmpty(it), BaseResult())
        }
    }
}
