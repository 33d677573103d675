/*
 * Parses server text into the unchanged text and a BaseResult whose data is a list when the data
 * field is a bracketed array, and the raw string otherwise. Any non-empty text goes straight to
 * JSONObject, which throws on text that is not a JSON object.
 */
package com.melrenia.des.base

import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object ExecuteListParser: (String) -> Pair<String, BaseResult<Any>> {

    /** 解析服务器返回的值 */
    override fun invoke(stringResult: String): Pair<String, BaseResult<Any>> {
        val baseResult = BaseResult<Any>()
        if (stringResult.isNotEmpty()) {
            val jsonObject = JSONObject(stringResult)
            if (jsonObject.has("code"))
                baseResult.code = jsonObject.getString("code")
            if (jsonObject.has("message"))
                baseResult.message = jsonObject.getString("message")
            if (jsonObject.has("data")) {
                val datas: String = jsonObject.getString("data")
                // Data that starts with "[" but does not end with "]", such as "[1,2", is kept as
                // that raw string.
                if (datas.startsWith("[")) {
                    if (datas.endsWith("]")) {
                        val enums = datas.jsonToArrayList(Any::class.java)
                        // An array that yields a null or empty list still sets data, to a new
                        // empty ArrayList.
                        if (!enums.isNullOrEmpty()) {
                            baseResult.data = enums
                        } else {
                            baseResult.data = ArrayList<Any>()
                        }
                    } else {
                        baseResult.data = datas
                    }
                } else {
                    baseResult.data = datas
                }
            }
        }
        // The first element is the input itself and is not passed through getEmpty.
        return stringResult to baseResult
    }

}
