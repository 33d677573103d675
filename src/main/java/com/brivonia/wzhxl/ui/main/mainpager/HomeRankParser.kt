/*
 * Parses a raw JSON object response into a BaseResult<Any> whose data is a RecommendTopBean list,
 * an empty list or the raw data text, and returns it paired with the unchanged response.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.RecommendTopBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

// Turns the raw response into a BaseResult whose data is a list of beans or the raw string.
object HomeRankParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(response: String): Pair<String, BaseResult<Any>> {
        val baseResult = BaseResult<Any>()
        if (response.isNotEmpty()) {
            // Non-empty text that is not a JSON object makes the JSONObject constructor throw
            // JSONException, which propagates out of invoke.
            val jsonObject = JSONObject(response)
            if (jsonObject.has("code")) {
                baseResult.code = jsonObject.getString("code")
            }
            if (jsonObject.has("message")) {
                baseResult.message = jsonObject.getString("message")
            }
            if (jsonObject.has("data")) {
                val jsonResult = jsonObject.getString("data")
                // Text such as "[1,2" starts with "[" but does not end with "]", so it is kept as
                // raw text, the same as any non-array data.
                if (jsonResult.startsWith("[")) {
                    if (jsonResult.endsWith("]")) {
                        val result =
                            jsonResult.jsonToArrayList(RecommendTopBean::class.java)
                        // A null or empty parse becomes an empty ArrayList, so array data is never
                        // null.
                        if (result.isNullOrEmpty()) {
                            baseResult.data = ArrayList<Any>()
                        } else {
                            baseResult.data = result
                        }
                    } else {
                        baseResult.data = jsonResult
                    }
                } else {
                    baseResult.data = jsonResult
                }
            }
        }
        // Unlike FindBusinessTagParser, the first element is the response exactly as received.
        return Pair(response, baseResult)
    }
}
