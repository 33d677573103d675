/*
 * Turns a response body into a pair of getEmpty(json) and a BaseResult<Any>. Only a non-empty
 * string that begins with "{" is parsed, reading the optional code, message and data keys;
 * anything else yields a BaseResult with nothing set. data becomes a list of OrderInfoRoomBean for
 * a bracketed array, a single bean when fromJson succeeds, or otherwise the raw text.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.OrderInfoRoomBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object OrderInfoParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(json: String): Pair<String, BaseResult<Any>> = try {
        val result = BaseResult<Any>()
        if (json.isNotEmpty()) {
            if (json.startsWith("{")) {
                val jsonObject = JSONObject(json)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }

                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }

                if (jsonObject.has("data")) {
                    // getString returns a nested object or array as JSON text, which the branches
                    // below then parse again.
                    val strData = jsonObject.getString("data")

                    if (OrderInfoRoomBean::class.java == String::class.java) {
                        result.data = strData
                    } else if (strData.startsWith("[") && strData.endsWith("]")) {
                        result.data = jsonToArrayList(strData, OrderInfoRoomBean::class.java).let {
                            // A null or empty parse gives an empty ArrayList, so an array payload
                            // never leaves data null.
                            if (it == null || it.isEmpty()) ArrayList<OrderInfoRoomBean>()
                            else it
                        }
                    } else {
                        fromJson(strData, OrderInfoRoomBean::class.java)?.let {
                            result.data = it
                        } ?: run {
                            // When fromJson yields null, data keeps the raw text instead of
                            // staying unset.
                            result.data = strData
                        }
                    }
                }
            }
        }

        Pair(getEmpty(json), result)
    }catch (e: Error){
        LogUtils.loge(e, "请求出错")
        Pair(getEmpty(json), BaseResult())
    }

}
