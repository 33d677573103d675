/*
 * Turns a raw JSON response string into a pair holding the input (passed through getEmpty) and a
 * BaseResult filled from the top-level "code", "message" and "data" fields. It works as an RxJava
 * map step. A mapper such as CartoonResultMapper can follow it to keep only a
 * RecommendCartoonBean.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.RecommendCartoonBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import kotlin.Pair
import org.json.JSONObject

class CartoonJsonParser<T, R>() : Function<String, Pair<String, BaseResult<Any>>> {

    companion object {
        /**
         * One shared instance serves every caller; the parser has no fields, so reusing it carries
         * no state between streams.
         */
        val instance = CartoonJsonParser<Any, Any>()
    }

    fun parseCartoonResponse(json: String): Pair<String, BaseResult<Any>> {
        val result = BaseResult<Any>()
        // Empty input skips parsing and returns a result with no fields set. Malformed non-empty
        // text makes JSONObject throw, and inside an RxJava map that becomes an error signal.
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
                if (RecommendCartoonBean::class.java.equals(String::class.java)) {
                    result.data = tempJson
                } else {
                    //如果带有[则是数组
                    if (tempJson.startsWith("[") && tempJson.endsWith("]")) {
                        // Text wrapped in [ and ] is parsed as a list of RecommendCartoonBean. A
                        // null or empty list is replaced by a new empty ArrayList, so "[]" yields
                        // an empty list rather than null.
                        val ret = tempJson.jsonToArrayList(RecommendCartoonBean::class.java)
                        if (ret.isNullOrEmpty()) {
                            result.data = ArrayList<T>() as T
                        } else {
                            result.data = ret as T
                        }
                    } else {
                        // Any other text is tried as one bean, and the raw text is kept when
                        // fromJson returns null. Because of erasure the casts to T are unchecked,
                        // so either value is stored as it is.
                        val beanObj = fromJson(tempJson, RecommendCartoonBean::class.java)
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
        return parseCartoonResponse(t)
    }
}
