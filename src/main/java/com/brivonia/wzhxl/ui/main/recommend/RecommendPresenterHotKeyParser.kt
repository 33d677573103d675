/*
 * Parses a JSON response body into a pair of the unchanged body and a result holding the code,
 * message and a HotKeyBean list. Data text that is not in brackets is stored as raw text, with no
 * attempt to read it as one object.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.HotKeyBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject

private val RecommendPresenterHotKeyParser: Function<String, Pair<String, BaseResult<Any?>>> =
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
                    val listData = jsonToArrayList(dataStr, HotKeyBean::class.java)
                    // A null or empty parse still yields an ArrayList, so the list mapper keeps a
                    // list instead of dropping the data.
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
