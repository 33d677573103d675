/*
 * Parses a response body into a pair of getEmpty applied to the body and a BaseResult. Only bodies
 * starting with '{' are read, and code, message and the data field are copied as strings.
 */
package com.melrenia.des.base

import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList

import org.json.JSONObject

val InlinedAsyncErrorParser: (String) -> Pair<String, BaseResult<Any>> = {
    try {
        val resultEntity = BaseResult<Any>()
        // An empty body, or one not starting with '{', leaves the result at its defaults.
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
                // Both sides are String, so this holds and data is the field's text, for example
                // "abc" for {"data":"abc"}.
                if (String::class.java == String::class.java) {
                    resultEntity.data = jsonString
                } else {
                    //如果json数据为list
                    if (jsonString.startsWith("[") && jsonString.endsWith("]")) {
                        val jsonToArrayList = jsonToArrayList(jsonString, String::class.java)
                        if (jsonToArrayList != null && jsonToArrayList.isNotEmpty()) {
                            resultEntity.data = jsonToArrayList
                        } else {
                            resultEntity.data = ArrayList<Any>()
                        }
                    } else {
                        val data = fromJson(jsonString, String::class.java)
                        if (data != null) {
                            resultEntity.data = data
                        } else {
                            resultEntity.data = jsonString
                        }
                    }
                }
            }
        }
        // InlinedAsyncErrorMapper keeps this data because it is a String.
        Pair(getEmpty(it), resultEntity)
    } catch (e: Error) {
        // Only Error throwables are caught; they are logged, and an empty BaseResult is paired
        // with the text.
        LogUtils.loge(e, "请求出错")
        Pair(getEmpty(it), BaseResult())
    }
}
