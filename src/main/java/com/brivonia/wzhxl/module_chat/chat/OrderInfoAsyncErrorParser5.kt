/*
 * Converts a response string into a pair of its getEmpty form and a BaseResult filled from a
 * top-level JSON object's code, message and data fields. The data field is typed by its shape.
 * Array text becomes a DayBean list. Other text becomes a DayBean when fromJson yields one, and
 * otherwise stays as text. The returned Pair matches the input type of the handlers and mappers in
 * this package.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.DayBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object  OrderInfoAsyncErrorParser5 : Function1<String, Pair<String, BaseResult<Any>>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {

        val response = it
        val result: Pair<String, BaseResult<Any>>
        try {
            val raw = getEmpty(response)
            val convertSuccess = BaseResult<Any>()
            // Empty text, or text not starting with a brace, skips parsing, so the result keeps
            // its default code, message and data.
            if (response.isNotEmpty() && response.startsWith("{")) {
                val json = JSONObject(response)
                if (json.has("code")) convertSuccess.code = json.getString("code")
                if (json.has("message")) convertSuccess.message = json.getString("message")
                if (json.has("data")) {
                    val data = json.getString("data")
                    if ((DayBean::class.java as Class<*>) == String::class.java) {
                        convertSuccess.data = data
                    } else {
                        // Both outcomes of this branch are lists: for example, data [] gives an
                        // empty ArrayList rather than the text "[]".
                        if (data.startsWith("[")&&data.endsWith("]")) {
                            val list = data.jsonToArrayList(DayBean::class.java)
                            if (list != null&&list.isNotEmpty()) {
                                convertSuccess.data = list
                            }else{
                                convertSuccess.data = ArrayList<Any?>()
                            }
                        } else {
                            // Falls back to the raw text when it is not a bean
                            val obj= data.fromJson(DayBean::class.java)
                            // A null from fromJson keeps the text, so data may be a String instead
                            // of a DayBean.
                            if (obj != null) {
                                convertSuccess.data = obj
                            } else {
                                convertSuccess.data = data
                            }
                        }
                    }
                }
            }

            result = Pair(raw, convertSuccess)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            val raw = getEmpty(response)
            return Pair(raw, BaseResult<Any>())
        }
        return result
    }}
