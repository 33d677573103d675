/*
 * Parses a response body for RecommendVideoTeacherBean data and serves as the mapping step of an
 * RxJava chain. Code and message are copied as strings when present. The data value is stored as a
 * list, a single bean or the untouched text, and the returned pair also carries getEmpty of the
 * input.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.RecommendVideoTeacherBean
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
object VideoTeacherJsonParser : Function<String, Pair<String, BaseResult<Any>>> {
    
    override fun apply(it: String): Pair<String, BaseResult<Any>> {
        val result = BaseResult<Any>()
        // For an empty body no JSON is read, and the BaseResult is returned as constructed;
        // malformed non-empty text throws from the JSONObject constructor.
        if (it.isNotEmpty()) {
            val json = JSONObject(it)
            if (json.has("code")) {
                result.code = json.getString("code")
            }
            if (json.has("message")) {
                result.message = json.getString("message")
            }
            if (json.has("data")) {
                // Whether data is a string, array or object, getString gives its text form, which
                // is then inspected by shape below.
                val str = json.getString("data")
                val type: KClass<*> = RecommendVideoTeacherBean::class
                if (type == String::class) {
                    result.data = str
                } else {
                    // If the text is wrapped in square brackets, it is parsed as a bean list; a
                    // null or empty list still yields a non-null empty ArrayList.
                    if (str.startsWith("[") && str.endsWith("]")) {
                        val list = jsonToArrayList(str, RecommendVideoTeacherBean::class.java)
                        if (list.isNullOrEmpty<RecommendVideoTeacherBean>()) {
                            val emptyList = ArrayList<RecommendVideoTeacherBean>()
                            result.data = emptyList
                        } else {
                            result.data = list
                        }
                    } else {
                        // If the text is not a list, it is parsed as one bean, and the text itself
                        // is kept when that parse returns null.
                        val obj = fromJson(str, RecommendVideoTeacherBean::class.java)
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
