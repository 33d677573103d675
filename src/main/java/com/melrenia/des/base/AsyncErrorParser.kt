/*
 * Parses a response body into a pair of getEmpty applied to the body and a BaseResult. Only bodies
 * starting with '{' are read as JSON, with code and message copied as strings and the data field's
 * text turned into a list, a fromJson object or the raw text.
 */
package com.melrenia.des.base

import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList

import org.json.JSONObject

val AsyncErrorParser: (String) -> Pair<String, BaseResult<Any>> = {
    try {
        val resultEntity = BaseResult<Any>()
        // An empty body, or one such as "<html>", leaves every field at its BaseResult default.
        if (it.isNotEmpty() && it.startsWith("{")) {
            val jsonObject = JSONObject(it)
            if (jsonObject.has("code")) {
                resultEntity.code = jsonObject.getString("code")
            }
            if (jsonObject.has("message")) {
                resultEntity.message = jsonObject.getString("message")
            }
            if (jsonObject.has("data")) {
                val jsonString = jsonObject.getString("data")
                // For Any this comparison is false, so data always goes through the bracket checks
                // below.
                if (Any::class.java == String::class.java) {
                    resultEntity.data = jsonString
                } else {
                    //如果json数据为list
                    if (jsonString.startsWith("[") && jsonString.endsWith("]")) {
                        val jsonToArrayList =
                            jsonToArrayList(jsonString, Any::class.java)
                        // A null or empty list, for example from "[]", is stored as a new empty
                        // ArrayList.
                        if (jsonToArrayList != null && jsonToArrayList.isNotEmpty()) {
                            resultEntity.data = jsonToArrayList
                        } else {
                            resultEntity.data = ArrayList<Any>()
                        }
                    } else {
                        val data = fromJson(jsonString, Any::class.java)
                        if (data != null) {
                            resultEntity.data = data
                        } else {
                            // When fromJson gives null, the text of the data field is kept
                            // unchanged.
                            resultEntity.data = jsonString
                        }
                    }
                }
            }
        }
        Pair(getEmpty(it), resultEntity)
    } catch (e: Error) {
        LogUtils.loge(e, "请求出错")
        Pair(getEmpty(it), BaseResult())
    }
}
