/*
 * Turns a raw JSON response into a pair of getEmpty applied to the input and a BaseResult whose
 * code, message and data come from the matching top-level keys. It is used as an RxJava map step
 * before the result mappers.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.PreChatBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject

// Parses the raw response; data becomes a bean, a list of beans or the raw string.
object PreChatJsonParser : Function<String, Pair<String, BaseResult<Any>>> {
    override fun apply(it: String): Pair<String, BaseResult<Any>> {
        val baseResult = BaseResult<Any>()
        // An empty string skips all parsing and returns the BaseResult defaults, while input that
        // is not a JSON object makes JSONObject throw.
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
                if (PreChatBean::class.java == String::class.java) baseResult.data = data else {
                    // The bracket test picks the list path. For example, [{...},{...},{...}] gives
                    // three beans, and [] or a null list gives an empty ArrayList.
                    if (data.startsWith("[") && data.endsWith("]")) {
                        val list = jsonToArrayList(data, PreChatBean::class.java)
                        if (list == null || list.isEmpty()) baseResult.data = arrayListOf<Any>() else baseResult.data = list
                    } else {
                        val bean = fromJson(data, PreChatBean::class.java)
                        // If fromJson returns null, data falls back to the raw text.
                        baseResult.data = bean ?: data
                    }
                }
            }
        }
        return Pair(getEmpty(it), baseResult)
    }
}
