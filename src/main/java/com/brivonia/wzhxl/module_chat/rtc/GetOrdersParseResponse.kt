/*
 * Turns a raw JSON response into a BaseResult paired with the original text; array-shaped data
 * becomes a list of OrderVideoBean, any other data stays a string.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.OrderVideoBean
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object GetOrdersParseResponse : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        val baseResult = BaseResult<Any>()
        // An empty body yields a BaseResult with no fields set instead of a JSONObject parse
        // error.
        if (it.isNotEmpty()) {
            val jsonObject = JSONObject(it)
            if (jsonObject.has("code")) {
                baseResult.code = jsonObject.getString("code")
            }
            if (jsonObject.has("message")) {
                baseResult.message = jsonObject.getString("message")
            }
            if (jsonObject.has("data")) {
                val dataJson = jsonObject.getString("data")
                // Array detection is textual on the brackets; a null or empty parse result becomes
                // an empty ArrayList, so data is non-null in this branch.
                baseResult.data = if (dataJson.startsWith("[") && dataJson.endsWith("]")) {
                    val arr = jsonToArrayList(dataJson, OrderVideoBean::class.java)
                    if (!arr.isNullOrEmpty()) arr else ArrayList<OrderVideoBean>()
                } else {
                    dataJson
                }
            }
        }
        return Pair(it, baseResult)
    }
}
