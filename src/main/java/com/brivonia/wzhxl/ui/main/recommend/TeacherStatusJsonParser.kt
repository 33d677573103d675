/*
 * Turns a raw JSON response into a pair of getEmpty applied to the input and a BaseResult holding
 * the top-level code, message and data. It is designed as an RxJava map step feeding the mappers
 * and consumers here.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.TeacherStatusBean
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject

// Parses the raw response; data becomes a bean, a list of beans or the raw string.
object TeacherStatusJsonParser : Function<String, Pair<String, BaseResult<Any>>> {
    override fun apply(it: String): Pair<String, BaseResult<Any>> {
        val baseResult = BaseResult<Any>()
        // Empty input leaves the BaseResult at its defaults, and non-empty text that is not a JSON
        // object makes the JSONObject constructor throw.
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
                if (TeacherStatusBean::class.java == String::class.java) baseResult.data = data else {
                    // For example, [{...},{...}] gives a two-bean list, and [] or a null list
                    // gives an empty ArrayList.
                    if (data.startsWith("[") && data.endsWith("]")) {
                        val list = jsonToArrayList(data, TeacherStatusBean::class.java)
                        if (list == null || list.isEmpty()) baseResult.data = arrayListOf<Any>() else baseResult.data = list
                    } else {
                        val bean = fromJson(data, TeacherStatusBean::class.java)
                        // When fromJson yields null, data keeps the unparsed string.
                        baseResult.data = bean ?: data
                    }
                }
            }
        }
        return Pair(getEmpty(it), baseResult)
    }
}
