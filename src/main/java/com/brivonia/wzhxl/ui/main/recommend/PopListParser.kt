/*
 * Parses a JSON response into a pair of the unchanged input and a BaseResult carrying the
 * top-level code, message and data. Data that looks like an array becomes a list of PopBean.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PopBean
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import kotlin.Pair
import org.json.JSONObject

class PopListParser<T, R>() : Function<String, Pair<String, BaseResult<Any>>> {

    companion object {
        val instance = PopListParser<Any, Any>()
    }

    fun parsePopResponse(json: String): Pair<String, BaseResult<Any>> {
        var json = json
        val result = BaseResult<Any>()
        // Empty input yields a result with no fields set. Malformed text throws from JSONObject
        // and becomes an RxJava error.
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
                    // A null or empty list is swapped for a new empty ArrayList, so "[]" gives an
                    // empty list. Non-array text is stored as raw text.
                    val ret = tempJson.jsonToArrayList(PopBean::class.java)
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
        return parsePopResponse(t)
    }
}
