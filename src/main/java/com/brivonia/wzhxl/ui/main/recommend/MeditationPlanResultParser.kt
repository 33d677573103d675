/*
 * Converts a JSON response string into a pair of the raw input and a BaseResult built from the
 * top-level code, message and data. It runs as an RxJava map step ahead of a mapper.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.MeditationPlanBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import kotlin.Pair
import org.json.JSONObject

class MeditationPlanResultParser<T, R> : Function<String, Pair<String, BaseResult<Any>>> {

    companion object {
        val instance = MeditationPlanResultParser<Any, Any>()
    }

    fun parseMeditationPlanResponse(json: String): Pair<String, BaseResult<Any>> {
        val result = BaseResult<Any>()
        // An empty string leaves every result field unset. Invalid JSON throws from JSONObject and
        // surfaces as a stream error.
        if (json.isNotEmpty()) {
            val jsonObject = JSONObject(json)
            if (jsonObject.has("code")) {
                result.code = jsonObject.getString("code")
            }
            if (jsonObject.has("message")) {
                result.message = jsonObject.getString("message")
            }
            if (jsonObject.has("data")) {
                val tempJson = jsonObject.getString("data")
                // Only text wrapped in [ and ] is parsed, as MeditationPlanBean items. An empty or
                // null list becomes a new empty ArrayList, and non-array text is stored unparsed.
                if (tempJson.startsWith("[") && tempJson.endsWith("]")) {
                    val ret = tempJson.jsonToArrayList(MeditationPlanBean::class.java)
                    if (ret.isNullOrEmpty()) {
                        result.data = ArrayList<T>() as T
                    } else {
                        result.data = ret as T
                    }
                } else {
                    result.data = tempJson
                }
            }
        }
        // The first element is the input exactly as received, not passed through getEmpty.
        return Pair(json, result)
    }

    override fun apply(t: String): Pair<String, BaseResult<Any>> {
        return parseMeditationPlanResponse(t)
    }
}
