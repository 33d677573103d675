/*
 * Parses response JSON into a BaseResult<Any?> paired with getEmpty of the input. Code and message
 * are copied when present, and data becomes a RecommendWriteBean list, one bean, or the raw text.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.RecommendWriteBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject

object JsonResultParser : Function<String, Pair<String, BaseResult<Any?>>> {
    fun parseResult(jsonStr: String): Pair<String, BaseResult<Any?>> {
        val baseResult = BaseResult<Any?>()
        // Empty input skips parsing and leaves the result's fields at their defaults; malformed
        // input makes the JSONObject constructor throw JSONException out of apply.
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
                if (String::class.java == RecommendWriteBean::class.java) {
                    baseResult.data = data
                } else {
                    // getString returns an array value as its JSON text. So "[{..},{..}]" gives a
                    // two-bean list, while "[]" or a null parse gives a new empty list.
                    if (data.startsWith("[") && data.endsWith("]")) {
                        val beans = jsonToArrayList(data, RecommendWriteBean::class.java)
                        baseResult.data = if (beans.isNullOrEmpty()) mutableListOf<RecommendWriteBean>() else beans
                    } else {
                        val bean = fromJson<RecommendWriteBean>(data, RecommendWriteBean::class.java)
                        // When fromJson returns null, the raw data text is kept instead.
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
