/*
 * Turns a raw backend response string into an untyped BaseResult and pairs it with getEmpty of the
 * input. The result's data ends up as an OrderInfoBean, a list of them, an empty list or the raw
 * data string. That pair is the input type that ResultConverter and the error-handle actions take.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * JSON解析函数，将后台返回的字符串转为 BaseResult<OrderInfoBean>
 */
val JsonToResultParser: (String) -> Pair<String, BaseResult<Any>> = {
    try {
        val result = BaseResult<Any>()
        if (it.isNotEmpty()) {
            // Only a body that starts with "{" is parsed; an empty, array or plain-text body
            // returns a result with no fields set.
            if (it.startsWith("{")) {
                val json = JSONObject(it)
                if (json.has("code")) {
                    result.code = json.getString("code")
                }
                if (json.has("message")) {
                    result.message = json.getString("message")
                }
                if (json.has("data")) {
                    val dataStr = json.getString("data")
                    if (OrderInfoBean::class.java == String::class.java) {
                        result.data = dataStr
                    } else {
                        // Bracketed data is parsed as a list, and a null or empty parse is stored
                        // as an empty ArrayList. Once a "data" key exists, every branch sets
                        // result.data.
                        if (dataStr.startsWith("[") && dataStr.endsWith("]")){
                            val data = jsonToArrayList(dataStr, OrderInfoBean::class.java)
                            if (data != null && data.isNotEmpty()) {
                                result.data = data
                            } else {
                                result.data = ArrayList<Any>()
                            }
                        } else {
                            // If object parsing returns null, for example for data "abc", the raw
                            // string is stored instead, so a later OrderInfoBean type check fails.
                            val data = fromJson(dataStr, OrderInfoBean::class.java)
                            if (data != null) {
                                result.data = data
                            } else {
                                result.data = dataStr
                            }
                        }
                    }
                }
            }
        }
        Pair(getEmpty(it), result)
    } catch (e: Error) {
        LogUtils.loge(e, "请求出错")
        // After a caught error the pair is still returned, with a fresh result that has no fields
        // set.
        Pair(getEmpty(it), BaseResult())
    }
}
