/*
 * Parses a raw JSON response string into a pair of the getEmpty form of the input and an untyped
 * BaseResult. The result's data ends up as an OrderInfoBean, a list of them or the raw data text.
 * It follows the same steps as the DayBean parser and differs only in the target class.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object GetOrdersAsyncErrorParseOrderInfo9 : Function1<String, Pair<String, BaseResult<Any>>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        try {
            val result = BaseResult<Any>()
            // Parsing runs only for non-empty text that begins with '{'; any other input returns a
            // BaseResult with code, message and data unset.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObj = JSONObject(it)
                if (jsonObj.has("code")) {
                    result.code = jsonObj.getString("code")
                }
                if (jsonObj.has("message")) {
                    result.message = jsonObj.getString("message")
                }
                if (jsonObj.has("data")) {
                    // For a nested object or array, getString gives its JSON text, and that text
                    // is what the bracket and fromJson checks below inspect.
                    val elementStr = jsonObj.getString("data")
                    if (OrderInfoBean::class == String::class) {
                        result.data = elementStr
                    } else {
                        // Text wrapped in square brackets is read as a list; a null or empty list
                        // becomes a fresh empty ArrayList, so callers see an empty list rather
                        // than null.
                        if (elementStr.startsWith("[") && elementStr.endsWith("]")) {
                            val list = elementStr.jsonToArrayList(OrderInfoBean::class.java)
                            if (list == null || list.isEmpty()) {
                                result.data = ArrayList<OrderInfoBean>()
                            } else {
                                result.data = list
                            }
                        } else {
                            // A null result from fromJson keeps the raw text as data, so data is
                            // set whenever the "data" key exists.
                            val elementObj = elementStr.fromJson(OrderInfoBean::class.java)
                            elementObj?.let { obj ->
                                result.data = obj
                            } ?: kotlin.run {
                                result.data = elementStr
                            }
                        }
                    }
                }
            }
            return Pair(it.getEmpty(), result)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
        }

        // Reached only after an Error was caught; code, message and data are all left unset.
        return Pair(it.getEmpty(), BaseResult<Any>())
    }

}
