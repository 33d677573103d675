/*
 * Turns a raw response string into a code, a message and RecommendBookDayBean data, for use as an
 * RxJava Function. It reads a JSONObject once and fills a fresh BaseResult field by field,
 * skipping any key that is absent. It returns a pair of getEmpty applied to the input and that
 * result.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.RecommendBookDayBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject
import kotlin.reflect.KClass

/**
 * Parses a raw response into code, message and data; data becomes a list,
 * a single bean or the raw string, depending on its shape.
 */
object BookDayJsonParser : Function<String, Pair<String, BaseResult<Any>>> {
    
    override fun apply(it: String): Pair<String, BaseResult<Any>> {
        val result = BaseResult<Any>()
        // An empty input skips parsing, so the result keeps BaseResult's defaults; malformed
        // non-empty text makes the JSONObject constructor throw.
        if (it.isNotEmpty()) {
            val json = JSONObject(it)
            if (json.has("code")) {
                result.code = json.getString("code")
            }
            if (json.has("message")) {
                result.message = json.getString("message")
            }
            if (json.has("data")) {
                // getString returns the JSON text of any value, so an array or object arrives here
                // as a string to be parsed again.
                val str = json.getString("data")
                val type: KClass<*> = RecommendBookDayBean::class
                if (type == String::class) {
                    result.data = str
                } else {
                    // Bracketed text such as [{...}] is read as a list; a null or empty list is
                    // replaced by a new empty ArrayList, so data is not left null here.
                    if (str.startsWith("[") && str.endsWith("]")) {
                        val list = jsonToArrayList(str, RecommendBookDayBean::class.java)
                        if (list.isNullOrEmpty<RecommendBookDayBean>()) {
                            val emptyList = ArrayList<RecommendBookDayBean>()
                            result.data = emptyList
                        } else {
                            result.data = list
                        }
                    } else {
                        // Any other text is tried as a single bean; if fromJson returns null, the
                        // raw text is stored as data.
                        val obj = fromJson(str, RecommendBookDayBean::class.java)
                        if (obj != null) {
                            result.data = obj
                        } else {
                            result.data = str
                        }
                    }
                }
            }
        }
        return Pair(getEmpty(it), result)
    }
}
