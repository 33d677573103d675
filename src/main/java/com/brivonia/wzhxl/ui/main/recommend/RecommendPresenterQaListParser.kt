/*
 * Parses a response body into the unchanged body and a result whose data is a RecommendQAItemBean
 * list, with the code and message taken from the top-level fields. Data text that does not start
 * with "[" and end with "]" is kept as a raw string.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.RecommendQAItemBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject

private val RecommendPresenterQaListParser: Function<String, Pair<String, BaseResult<Any?>>> =
    Function {
        val result = BaseResult<Any?>()
        if (it.isNotEmpty()) {
            val obj = JSONObject(it)
            if (obj.has("code")) {
                result.code = obj.getString("code")
            }
            if (obj.has("message")) {
                result.message = obj.getString("message")

            }
            if (obj.has("data")) {
                val dataStr: String = obj.getString("data")
                if (dataStr.startsWith("[") && dataStr.endsWith("]")) {
                    val listData = jsonToArrayList(dataStr, RecommendQAItemBean::class.java)
                    // A list parse that gives null or no items is stored as an empty ArrayList.
                    if (listData == null || listData.isEmpty()) {
                        result.data = ArrayList<Any?>()
                    } else {
                        result.data = listData
                    }
                } else {
                    result.data = dataStr
                }
            }
        }
        Pair(it, result)
    }
