/*
 * Parses a JSON response string into a pair of the input (passed through getEmpty) and a
 * BaseResult holding the top-level code, message and data. It is used as an RxJava map step ahead
 * of a mapper.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import kotlin.Pair
import org.json.JSONObject

class StringResultParser<T, R>() : Function<String, Pair<String, BaseResult<Any>>> {

    companion object {
        /**
         * A shared stateless instance, reusable by every stream.
         */
        val instance = StringResultParser<Any, Any>()
    }

    fun parseStringResponse(json: String): Pair<String, BaseResult<Any>> {
        val result = BaseResult<Any>()
        // An empty string leaves the result unset. Malformed non-empty text makes JSONObject
        // throw, and the RxJava stream turns that into an error.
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
                // data receives the "data" field as read by getString. For example,
                // {"code":"0","data":"ok"} yields code "0" and data "ok".
                if (String::class.java.equals(String::class.java)) {
                    result.data = tempJson
                } else {
                    //如果带有[则是数组
                    if (tempJson.startsWith("[") && tempJson.endsWith("]")) {
                        val ret = tempJson.jsonToArrayList(String::class.java)
                        if (ret.isNullOrEmpty()) {
                            result.data = ArrayList<T>() as T
                        } else {
                            result.data = ret as T
                        }
                    } else {
                        val beanObj = fromJson(tempJson, String::class.java)
                        if (beanObj != null) {
                            result.data = beanObj as T
                        } else {
                            result.data = tempJson
                        }
                    }
                }
            }
        }
        return Pair(getEmpty(json), result)
    }

    override fun apply(t: String): Pair<String, BaseResult<Any>> {
        return parseStringResponse(t)
    }
}
