/*
 * Parses JSON response text into a BaseResult, copying code, message and data when present, and
 * pairs it with the unchanged input so later steps keep the raw body.
 */
package com.melrenia.des.utils

import com.melrenia.des.base.BaseResult
import org.json.JSONObject

internal object ExecuteUtilListParse : (String) -> Pair<String, BaseResult<Any>> {

    override fun invoke(text: String): Pair<String, BaseResult<Any>> {
        val result = BaseResult<Any>()
        // Empty text skips parsing and returns a result with no fields set; text that is not valid
        // JSON makes JSONObject throw.
        if (text.length != 0){
            val json = JSONObject(text)
            if (json.has("code")) {
                result.code = json.getString("code")
            }
            if (json.has("message")) {
                result.message = json.getString("message")
            }
            if (json.has("data")) {
                val table = json.getString("data")
                // Only text that both starts with '[' and ends with ']' is parsed as a list; "abc"
                // or "[x" is stored as text.
                if (table.startsWith("[")) {
                    if (table.endsWith("]")) {
                        val listData = table.jsonToArrayList(Any::class.java)

                        // A null or empty parse becomes an empty ArrayList.
                        if (listData.isNullOrEmpty()) {
                            result.data = ArrayList<Any>()
                        } else {
                            result.data = listData
                        }
                    } else {
                        result.data = table
                    }
                } else {
                    result.data = table
                }
            }
        }

        return Pair(text, result)
    }
}
