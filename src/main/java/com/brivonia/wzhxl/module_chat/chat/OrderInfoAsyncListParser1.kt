/*
 * Splits a response string into a pair of the unchanged text and a BaseResult filled from its
 * top-level JSON code, message and data fields. Array-shaped data becomes an OrderVideoBean list,
 * and any other data is kept as text.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.OrderVideoBean
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object  OrderInfoAsyncListParser1 : Function1<String, Pair<String, BaseResult<Any>>> {
     override fun invoke(it: String): Pair<String, BaseResult<Any>> {
            val response = it
            // run is the Kotlin scope function on PresenterUtils, so return@run ends only this
            // block and still yields a Pair.
            return PresenterUtils.run {
                val raw = response
                val result = BaseResult<Any>()
                if (raw.isEmpty()) return@run Pair(response, result)
                // Nothing here catches a failure, so text that is not a JSON object makes
                // JSONObject throw to the caller.
                val json = JSONObject(raw)
                if (json.has("code")) result.code = json.getString("code")
                if (json.has("message")) result.message = json.getString("message")
                if (json.has("data")) {
                    val data = json.getString("data")
                    // A JSON array becomes a list of beans, anything else stays raw text
                    if (data.startsWith("[")&&data.endsWith("]")) {
                        val list = data.jsonToArrayList(OrderVideoBean::class.java)
                        // For example, data [] gives an empty ArrayList, so mappers still see a
                        // list.
                        if (list != null&&list.isNotEmpty()) {
                            result.data = list
                        }else{
                            result.data = ArrayList<Any?>()

                        }
                    } else {
                        result.data = data 
                    }
                }
                Pair(response, result)
            }
        }}
