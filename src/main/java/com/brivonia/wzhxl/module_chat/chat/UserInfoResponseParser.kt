/*
 * Parses a raw response body into a pair: the value getEmpty gives for the body, and a BaseResult
 * whose code and message come from the top-level JSON fields. The data field is read as text and
 * converted toward OrderInfoBean. A bracketed array becomes a list; anything else becomes a single
 * bean or, failing that, the raw text. Bodies that are empty or do not start with "{" give a
 * default BaseResult.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal object UserInfoResponseParser :
    Function1<String, Pair<String, BaseResult<Any>>> {
    override fun invoke(responseString: String): Pair<String, BaseResult<Any>> {
        return try {
            val baseResult = BaseResult<Any>().apply {
                if (responseString.isEmpty() || !responseString.startsWith("{"))
                    return@apply
                val jsonObject = JSONObject(responseString)
                if (jsonObject.has("code")) code =
                    jsonObject.getString("code")
                if (jsonObject.has("message")) message =
                    jsonObject.getString("message")
                if (jsonObject.has("data")) {
                    val str = jsonObject.getString("data")
                    // OrderInfoBean is not String, so the conversion branch below runs.
                    if (OrderInfoBean::class.java == String::class.java) data =
                        str
                    else {
                        var isList = false
                        // A JSON array becomes a list, an empty or unparsable one an empty list
                        if (str.startsWith("[") && str.endsWith(
                                "]"
                            )
                        ) {
                            // Given "[]", the list is empty, so data becomes a new empty ArrayList
                            // rather than null.
                            val list =
                                jsonToArrayList(str, OrderInfoBean::class.java)
                            if (null != list && 0 < list.size) {
                                data = list
                            } else {
                                data =
                                    ArrayList<Any>()
                            }
                            // Setting isList keeps an array string from also going through
                            // fromJson below; a string like "[1" that lacks the closing bracket
                            // goes to fromJson instead.
                            isList = true
                        }
                        // Anything else is parsed as a single object, falling back to the raw string
                        if (!isList) fromJson(
                            str,
                            OrderInfoBean::class.java
                        )?.let {
                            data = (it)
                        } ?: run { data = str }
                    }
                }
            }
            // At this point data may be a list, a bean or a string; UserInfoResultMapper, which
            // takes this pair type, keeps data only when it is a single OrderInfoBean.
            responseString.getEmpty() to baseResult
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            responseString.getEmpty() to BaseResult()
        }
    }
}
