/*
 * Turns a raw JSON response into a pair of the untouched input and a BaseResult with code, message
 * and data taken from the top-level keys, as an RxJava map step.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.RecommendFlowBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject

// Parses the raw response; data becomes a list of beans or the raw string.
object RecommendFlowJsonParser : Function<String, Pair<String, BaseResult<Any>>> {
    override fun apply(it: String): Pair<String, BaseResult<Any>> {
        val baseResult = BaseResult<Any>()
        // With empty input nothing is parsed and the defaults stay, and text that is not an object
        // makes the JSONObject constructor throw.
        if (it.isNotEmpty()) {
            val jsonObject = JSONObject(it)
            if (jsonObject.has("code")) {
                baseResult.code = jsonObject.getString("code")
            }
            if (jsonObject.has("message")) {
                baseResult.message = jsonObject.getString("message")
            }
            if (jsonObject.has("data")) {
                val data = jsonObject.getString("data")
                // Bracketed text such as [{...},{...}] maps to two beans, and [] or a null list
                // maps to an empty ArrayList. Any other value stays a string.
                if (data.startsWith("[") && data.endsWith("]")) {
                    val list = jsonToArrayList(data, RecommendFlowBean::class.java)
                    if (list == null || list.isEmpty()) baseResult.data = arrayListOf<Any>() else baseResult.data = list
                } else baseResult.data = data
            }
        }
        return Pair(it, baseResult)
    }
}
