/*
 * Parses a JSON response string into a pair of the getEmpty form of the input and an untyped
 * result, filling code, message and data. Data becomes a route bean, a list of route beans, or the
 * raw data text, depending on its shape.
 */
package com.brivonia.wzhxl.ui.main

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal object AsyncErrorStringParser : (kotlin.String) -> kotlin.Pair<String, BaseResult<Any>> {
    override operator fun invoke(it: kotlin.String): kotlin.Pair<String, BaseResult<Any>> {
        try {
            val result = BaseResult<Any>()
            if (it.isNotEmpty()) {
                // Empty input, or input not starting with "{", yields a result with no code,
                // message or data.
                if (it.startsWith("{")) {
                    val json = JSONObject(it)
                    if (json.has("code")) {
                        result.code = json.getString("code")
                    }
                    if (json.has("message")) {
                        result.message = json.getString("message")
                    }
                    if (json.has("data")) {
                        // getString yields the data value as text, so a nested object or array is
                        // parsed again from that text below.
                        val jsonObject = json.getString("data")
                        if ((ARouterBean::class.java as Class<*>) == String::class.java) {
                            result.data = jsonObject
                            return Pair(getEmpty(it), result)
                        }
                        // For example, data "[{...},{...}]" becomes a two-item list; "[]" or an
                        // unparsable array becomes an empty ArrayList.
                        if (jsonObject.startsWith("[") && jsonObject.endsWith("]")) {
                            val list: List<ARouterBean>? =
                                jsonObject.jsonToArrayList(ARouterBean::class.java)
                            if (list != null && list.isNotEmpty()) {
                                result.data = list
                            } else {
                                result.data = ArrayList<ARouterBean>()
                            }
                        } else {
                            // If fromJson returns null, the data text itself is stored, so data
                            // can end up a String.
                            val data = fromJson(jsonObject, ARouterBean::class.java)
                            if (data != null) {
                                result.data = data
                            } else {
                                result.data = jsonObject
                            }
                        }
                    }
                }
            }
            return Pair(getEmpty(it), result)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
        }
        // Reached only after an Error, and returns an empty result.
        return Pair(getEmpty(it), BaseResult())
    }
}
