/*
 * Parses a JSON response string into a pair of the unchanged input and an untyped result with
 * code, message and popup data.
 */
package com.brivonia.wzhxl.ui.main

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PopBean
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal object AsyncListStringParser : Function1<String, Pair<String, BaseResult<Any>>> {
    override operator fun invoke(it: String): Pair<String, BaseResult<Any>> {
        val result = BaseResult<Any>()
        if (it.isNotEmpty()) {
            // There is no try block, so non-empty input that is not a JSON object throws to the
            // caller.
            val json = JSONObject(it)
            if (json.has("code")) {
                result.code = json.getString("code")
            }
            if (json.has("message")) {
                result.message = json.getString("message")
            }
            if (json.has("data")) {
                val jsonObject = json.getString("data")
                // Data text starting with "[" and ending with "]" becomes a PopBean list; anything
                // else, such as "[1", is stored as a String.
                if (jsonObject.startsWith("[")) {
                    if (jsonObject.endsWith("]")) {
                        val list: List<PopBean>? =
                            jsonObject.jsonToArrayList(PopBean::class.java)
                        // A null or empty parse result becomes an empty ArrayList, so "[]" yields
                        // a list rather than text.
                        if (list != null && list.isNotEmpty()) {
                            result.data = list
                        } else {
                            result.data = ArrayList<com.melrenia.des.common.model.PopBean>()
                        }
                    } else {
                        result.data = jsonObject
                    }
                } else {
                    result.data = jsonObject
                }
            }
        }
        return Pair(it, result)
    }
}
