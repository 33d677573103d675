/*
 * Parses a raw response string into a pair of getEmpty(it) and a BaseResult filled from the JSON
 * keys code, message and data. Input that is empty or does not start with "{" yields a default
 * BaseResult. A data value shaped like an array becomes a list, and anything else goes through
 * fromJson, with the raw string kept as the fallback.
 */
package com.melrenia.des.utils

import com.melrenia.des.base.BaseResult
import org.json.JSONObject

object ExecuteUtilStringParse :

    (String) -> Pair<String, BaseResult<Any>> {
    override  fun invoke (it: String): Pair<String, BaseResult<Any>> {
        return try {
            val blog = BaseResult<Any>()
            if (!it.isNullOrEmpty() && it.startsWith("{")) {
                val json = JSONObject(it)
                // Missing keys leave the BaseResult defaults in place.
                if (json.has("code")) {
                    blog.code = json.getString("code")
                }
                if (json.has("message")) {
                    blog.message = json.getString("message")
                }
                if (json.has("data")) {
                    val dataStr = json.getString("data")
                    if (Any::class.java == String::class.java) { //判断参数类型，如果是String，直接返回
                        blog.data = dataStr
                    } else { //需优先判断Arraylist排除Any
                        var isList = false
                        // Both brackets are required: "[1,2" is not treated as a list and goes to
                        // fromJson instead.
                        if (dataStr.startsWith("[")) {
                            if (dataStr.endsWith("]")) {
                                isList = true
                            }
                        }
                        if (isList) { //List
                            val tempList = jsonToArrayList(dataStr, Any::class.java)
                            // A null or empty parsed list is stored as an empty ArrayList, so data
                            // is never null in this branch.
                            if (tempList.isNullOrEmpty()) {
                                blog.data = ArrayList<Any>()
                            } else {
                                blog.data = tempList
                            }
                        } else { //Any
                            val tempObject = fromJson(dataStr, Any::class.java)
                            if (tempObject != null) {
                                blog.data = tempObject
                            } else {
                                blog.data = dataStr
                            }
                        }
                    }
                }
            }
            getEmpty(it) to blog
        } catch (e: Error) {
            // After logging, the same getEmpty(it) key is paired with a fresh default BaseResult.
            LogUtils.loge(e, "请求出错")
            getEmpty(it) to BaseResult()
        }
    }
}
