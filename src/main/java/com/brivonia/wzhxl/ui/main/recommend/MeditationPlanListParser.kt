/*
 * Parses a JSON response into a pair of the unchanged input string and a BaseResult holding the
 * top-level code, message and data. Array-shaped data becomes a list of MeditationPlanBean, and
 * anything else stays as text.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.MeditationPlanBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import kotlin.Pair
import org.json.JSONObject

class MeditationPlanListParser<T, R>() : Function<String, Pair<String, BaseResult<Any>>> {

    companion object {
        val instance = MeditationPlanListParser<Any, Any>()
    }

    fun parseMeditationPlanResponse(json: String): Pair<String, BaseResult<Any>> {
        var json = json
        val result = BaseResult<Any>()
        // Empty input returns a result with no fields set. Malformed text makes JSONObject throw,
        // and the RxJava stream turns that into an error.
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
                //如果带有[则是数组
                if (tempJson.startsWith("[") && tempJson.endsWith("]")) {
                    val ret = tempJson.jsonToArrayList(MeditationPlanBean::class.java)
                    // A null or empty parse is replaced by a new empty ArrayList, so "[]" gives
                    // empty list data instead of null.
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
        return Pair(json, result)
    }

    override fun apply(t: String): Pair<String, BaseResult<Any>> {
        return parseMeditationPlanResponse(t)
    }
}
