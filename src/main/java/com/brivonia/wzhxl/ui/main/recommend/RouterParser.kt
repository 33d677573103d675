/*
 * Parses response JSON into a BaseResult<Any?> paired with getEmpty of the input. Code and message
 * are copied when present, and data becomes an ARouterBean list, a single ARouterBean, or the raw
 * text.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject

// ARouterBean 数据的 JSON 解析 Mapper
object RouterParser : Function<String, Pair<String, BaseResult<Any?>>> {
    fun parseResult(jsonStr: String): Pair<String, BaseResult<Any?>> {
        val baseResult = BaseResult<Any?>()
        // An empty string is not parsed and leaves the result's fields at their defaults;
        // malformed text makes JSONObject throw JSONException.
        if (jsonStr.isNotEmpty()) {
            val mResult = JSONObject(jsonStr)

            if (mResult.has("code")) {
                baseResult.code = mResult.getString("code")
            }
            if (mResult.has("message")) {
                baseResult.message = mResult.getString("message")
            }
            if (mResult.has("data")) {
                val data = mResult.getString("data")
                if (String::class.java == ARouterBean::class.java) {
                    baseResult.data = data
                } else {
                    // getString gives an array value as its JSON text. So "[{..}]" yields a
                    // one-bean list, and "[]" or a null parse yields a new empty list.
                    if (data.startsWith("[") && data.endsWith("]")) {
                        val beans = jsonToArrayList(data, ARouterBean::class.java)
                        baseResult.data = if (beans.isNullOrEmpty()) mutableListOf<ARouterBean>() else beans
                    } else {
                        val bean = fromJson<ARouterBean>(data, ARouterBean::class.java)
                        // If fromJson returns null, the raw text is kept, so data is always set
                        // once the key exists.
                        baseResult.data = bean ?: data
                    }
                }
            }
        }
        return Pair(getEmpty(jsonStr), baseResult)
    }

    override fun apply(t: String): Pair<String, BaseResult<Any?>> {
        return parseResult(t)
    }
}
