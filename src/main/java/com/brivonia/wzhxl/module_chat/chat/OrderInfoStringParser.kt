/*
 * Parses a JSON response body into a pair of getEmpty(it) and a BaseResult whose data is an
 * OrderInfoBean, a list, or the raw data string.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal object OrderInfoStringParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Bodies that are empty or do not start with '{' give a result with code, message and
            // data left unset.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val json = JSONObject(it)
                if (json.has("code")) {
                    result.code = json.getString("code")
                }
                if (json.has("message")) {
                    result.message = json.getString("message")
                }
                if (json.has("data")) {
                    val string = json.getString("data")
                    val dataClass: Class<*> = OrderInfoBean::class.java
                    if (dataClass == String::class.java) {
                        result.data = string
                    } else if (string.startsWith("[") && string.endsWith("]")) {
                        // 数组数据解析为列表，空列表或解析失败时给空列表
                        val list = jsonToArrayList(string, OrderInfoBean::class.java)
                        // A null or empty list becomes a fresh empty ArrayList.
                        result.data = if (list.isNullOrEmpty()) ArrayList<OrderInfoBean>() else list
                    } else {
                        // If fromJson yields null, the raw data string is kept instead of an
                        // object.
                        result.data = fromJson(string, OrderInfoBean::class.java) ?: string
                    }
                }
            }
            Pair(getEmpty(it), result)
        } catch (e: Error) {
            // A thrown Error is logged and replaced by an empty BaseResult paired with the same
            // getEmpty(it) value.
            LogUtils.loge(e, "请求出错")
            Pair(getEmpty(it), BaseResult<Any>())
        }
    }
}
