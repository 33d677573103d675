package com.brivonia.wzhxl.ui.main.mine

import com.brivonia.wzhxl.model.HomePageConfigBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * Parses a raw page-config response string into a (string, result) pair. Code and message are
 * copied from a top-level JSON object when present. Data is stored as a HomePageConfigBean list, a
 * single bean or the raw text. Input that is not an object is left unparsed. An Error thrown
 * during parsing is logged and gives a new, untouched BaseResult.
 */
internal object ParseMinePageConfigResponse : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // "data" becomes a list, a parsed bean or the raw string
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    // Nested JSON comes back as text, so the array and object cases below both
                    // parse this string again.
                    val string = jsonObject.getString("data")
                    if ((HomePageConfigBean::class.java as Class<*>) == String::class.java) {
                        result.data = string
                    } else if (string.startsWith("[") && string.endsWith("]")) {
                        // Text wrapped in brackets is read as a list. A null or empty outcome
                        // becomes a new empty list rather than null.
                        val list = jsonToArrayList(string, HomePageConfigBean::class.java)
                        result.data = if (list.isNullOrEmpty()) ArrayList<HomePageConfigBean>() else list
                    } else {
                        // If no bean can be built, data keeps the raw text, so readers of data
                        // must test its type.
                        result.data = fromJson(string, HomePageConfigBean::class.java) ?: string
                    }
                }
            }
            Pair(it.empty, result)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            Pair(it.empty, BaseResult())
        }
    }
}
