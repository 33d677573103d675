/*
 * Parses a JSON response string into a pair of the input passed through getEmpty and a BaseResult
 * with untyped data. It reads code, message and data from the top-level object. Array text in data
 * becomes a LiveinfoBean list. Other text becomes a LiveinfoBean when fromJson succeeds and
 * otherwise stays a raw string.
 */
package com.melrenia.des.utils

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveinfoBean
import org.json.JSONObject

object ResponseStringParser : Function1<String, Pair<String, BaseResult<Any?>>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any?>> {
        try {
            val item = BaseResult<Any?>()
            // Input that is empty or does not begin with "{" gives a BaseResult with no fields
            // set.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jObj = JSONObject(it)
                // code
                if (jObj.has("code")) {
                    item.code = jObj.getString("code")
                }
                // message
                if (jObj.has("message")) {
                    item.message = jObj.getString("message")
                }
                // data
                if (jObj.has("data")) {
                    // getString returns non-string values as their JSON text, so an object value
                    // such as {"a":1} arrives here as text for fromJson.
                    val temp = jObj.getString("data")
                    if (LiveinfoBean::class.java == String::class.java) {
                        item.data = temp as Any
                    } else if (temp.startsWith("[") && temp.endsWith("]")) {
                        val list = jsonToArrayList<LiveinfoBean>(temp, LiveinfoBean::class.java)
                        // A null or empty parsed list is stored as a new empty list, so data is
                        // always a list on this path.
                        if (list.isNullOrEmpty()) {
                            item.data = arrayListOf<LiveinfoBean>() as Any
                        } else {
                            item.data = list as Any
                        }
                    } else {
                        val itemT: LiveinfoBean? =
                            fromJson<LiveinfoBean>(temp, LiveinfoBean::class.java)
                        if (itemT != null) {
                            item.data = itemT as Any
                        } else {
                            // When fromJson returns null, the raw data text is kept, so downstream
                            // code must check the type of data.
                            item.data = temp as Any
                        }
                    }
                }
            }

            return getEmpty(it) to item

        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            return getEmpty(it) to BaseResult<Any?>()
        }
    }
}
