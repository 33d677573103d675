/*
 * Parses a JSON response string into a pair of a string taken from the input and a loosely typed
 * result. Code and message are copied when present. Bracketed data text becomes a list of
 * RecommendCourseBean; other data text becomes one bean, or is kept as raw text if no bean parses.
 * An empty input skips parsing entirely.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.RecommendCourseBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONException
import org.json.JSONObject

class RecommendCourseParser<T, R> : Function<String, Pair<String, BaseResult<Any>>> {
    companion object {
        @JvmField
        val instance = RecommendCourseParser<Any, Any>()
    }

    @Throws(JSONException::class)
    override fun apply(it: String): Pair<String, BaseResult<Any>> {
        val result = BaseResult<Any>()
        if (it.isNotEmpty()) {
            // Non-empty text that is not a JSON object makes JSONException leave apply, which
            // sends it down the stream's error path.
            val obj = JSONObject(it)
            if (obj.has("code")) {
                result.code = obj.getString("code")
            }
            if (obj.has("message")) {
                result.message = obj.getString("message")
            }
            if (obj.has("data")) {
                // getString returns a nested array or object as its JSON text, so the bracket test
                // below sees the raw array.
                val string = obj.getString("data")
                if (RecommendCourseBean::class.java == String::class.java) {
                    result.data = string
                } else {
                    // A JSON array becomes a list, anything else a single bean or the raw text
                    if (string.startsWith("[") && string.endsWith("]")) {
                        val collection = jsonToArrayList(string, RecommendCourseBean::class.java)
                        if (collection == null || collection.isEmpty()) {
                            // A null or empty parse both store an empty list; for example, "[]"
                            // yields an empty ArrayList rather than null.
                            result.data = ArrayList<Any>()
                        } else {
                            result.data = collection
                        }
                    } else {
                        // Text such as a plain number or word that does not parse to a bean falls
                        // through to the raw string below.
                        val bean = fromJson(string, RecommendCourseBean::class.java)
                        if (bean != null) {
                            result.data = bean
                        } else {
                            result.data = string
                        }
                    }
                }
            }
        }
        return Pair(getEmpty(it), result)
    }
}
