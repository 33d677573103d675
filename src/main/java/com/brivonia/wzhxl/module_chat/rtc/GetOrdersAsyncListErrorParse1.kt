/*
 * Parses a raw JSON response into a pair of the unchanged input string and an untyped BaseResult
 * whose data is a list of OrderVideoBean or the raw data text. Unlike the DayBean and
 * OrderInfoBean parsers, it does not check for a leading '{' and catches nothing, so non-object
 * text throws to the caller.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.OrderVideoBean
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object GetOrdersAsyncListErrorParse1 : Function1<String, Pair<String, BaseResult<Any>>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        val result = BaseResult<Any>()
        // Empty input returns the empty string paired with a BaseResult that has nothing set.
        if (it.isNotEmpty()) {
            val jsonObj = JSONObject(it)
            if (jsonObj.has("code")) {
                result.code = jsonObj.getString("code")
            }
            if (jsonObj.has("message")) {
                result.message = jsonObj.getString("message")
            }
            if (jsonObj.has("data")) {
                val elementStr = jsonObj.getString("data")
                if (elementStr.startsWith("[") && elementStr.endsWith("]")) {
                    val list = elementStr.jsonToArrayList(OrderVideoBean::class.java)
                    // A null or empty parse result is replaced with a new empty ArrayList, so
                    // array data never yields null.
                    if (list == null || list.isEmpty()) {
                        result.data = ArrayList<OrderVideoBean>()
                    } else {
                        result.data = list
                    }
                } else {
                    // Non-array data, such as an object or a number, is stored as its text without
                    // being parsed.
                    result.data = elementStr
                }
            }
        }
        return Pair(it, result)
    }

}
