/*
 * Turns a raw JSON response into a pair of getEmpty applied to the input and a BaseResult filled
 * from the top-level code, message and data keys. It is meant as an RxJava map step ahead of the
 * mappers and consumers here.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject

// Parses the raw response; data becomes a bean, a list of beans or the raw string.
object AppVersionJsonParser : Function<String, Pair<String, BaseResult<Any>>> {
    override fun apply(it: String): Pair<String, BaseResult<Any>> {
        val baseResult = BaseResult<Any>()
        // Empty input skips parsing and leaves the BaseResult defaults, while text that is not a
        // JSON object makes the JSONObject constructor throw.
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
                if (APPVersionBean::class.java == String::class.java) baseResult.data = data else {
                    // Text like [{...},{...}] yields a two-element list, and [] or a null list
                    // gives an empty ArrayList.
                    if (data.startsWith("[") && data.endsWith("]")) {
                        val list = jsonToArrayList(data, APPVersionBean::class.java)
                        if (list == null || list.isEmpty()) baseResult.data = arrayListOf<Any>() else baseResult.data = list
                    } else {
                        val bean = fromJson(data, APPVersionBean::class.java)
                        // When fromJson cannot map object text, data keeps the raw string.
                        baseResult.data = bean ?: data
                    }
                }
            }
        }
        return Pair(getEmpty(it), baseResult)
    }
}
