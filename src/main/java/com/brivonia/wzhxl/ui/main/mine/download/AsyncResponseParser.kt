/*
 * Turns a raw response string into a pair of the input text and a BaseResult filled from the
 * JSON's code, message and data fields. Fields missing from the JSON keep the BaseResult defaults.
 */
package com.brivonia.wzhxl.ui.main.mine.download

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object AsyncResponseParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        val baseResult = BaseResult<Any>()
        try {
            if (it.isNotEmpty()) {
                // Text that is empty or does not begin with a brace is not parsed and yields an
                // unfilled BaseResult.
                if (it.startsWith("{")) {
                    val jsonObject = JSONObject(it)
                    if (jsonObject.has("code")) {
                        baseResult.code = jsonObject.getString("code")
                    }
                    if (jsonObject.has("message")) {
                        baseResult.message = jsonObject.getString("message")
                    }
                    if (jsonObject.has("data")) {
                        // getString returns the field as text, so
                        // {"code":"200","message":"ok","data":{"a":1}} ends with code "200",
                        // message "ok" and data holding the string {"a":1}.
                        var json = jsonObject.getString("data")
                        if (String::class.java == String::class.java) {
                            baseResult.data = json
                        } else {
                            if (json.startsWith("[") && json.endsWith("]")) {
                                val list = json.jsonToArrayList(String::class.java)
                                if (!list.isNullOrEmpty()) {
                                    baseResult.data = list
                                } else {
                                    baseResult.data = ArrayList<Any>()
                                }
                            } else {
                                val js = json.fromJson(String::class.java)
                                if (js != null) {
                                    baseResult.data = js
                                } else {
                                    baseResult.data = json
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Error) {
            // Only Error subclasses reach this handler; an exception such as JSONException from
            // malformed text propagates to the caller.
            LogUtils.loge(e, "请求出错")
            // Fields filled before the failure are dropped.
            return getEmpty(it) to BaseResult<Any>()
        }
        return getEmpty(it) to baseResult
    }
}
