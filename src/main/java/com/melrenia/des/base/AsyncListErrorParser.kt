/*
 * Parses a response body into a pair of the unchanged text and a BaseResult. Code and message are
 * copied as strings. Data text in brackets becomes a list, or an empty ArrayList, and any other
 * data stays as raw text.
 */
package com.melrenia.des.base

import com.melrenia.des.utils.jsonToArrayList

import org.json.JSONObject

val AsyncListErrorParser: (String) -> Pair<String, BaseResult<Any>> = {
    val resultEntity = BaseResult<Any>()
    if (it.isNotEmpty()) {
        // Any non-empty body that is not a JSON object makes this constructor throw, and nothing
        // here catches it.
        val jsonObject = JSONObject(it)
        if (jsonObject.has("code")) {
            resultEntity.code = jsonObject.getString("code")
        }
        if (jsonObject.has("message")) {
            resultEntity.message = jsonObject.getString("message")
        }
        if (jsonObject.has("data")) {
            val jsonString = jsonObject.getString("data")
            //如果json数据为list
            if (jsonString.startsWith("[") && jsonString.endsWith("]")) {
                val jsonToArrayList = jsonToArrayList(jsonString, Any::class.java)
                if (jsonToArrayList != null && jsonToArrayList.isNotEmpty()) {
                    resultEntity.data = jsonToArrayList
                } else {
                    resultEntity.data = ArrayList<Any>()
                }
            } else {
                resultEntity.data = jsonString
            }
        }
    }
    Pair(it, resultEntity)
}
