/*
 * Parses a raw response into a BaseResult with code, message and data. The data can be an
 * InteretTagidsBean list, a single bean, or the raw text. The result is returned paired with
 * getEmpty of the input, for a later stage to narrow.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.InteretTagidsBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

val InitDataTagParser: (String) -> Pair<String, BaseResult<Any?>> = {
    try {
        val result = BaseResult<Any?>()
        // Input that is empty or does not start with { leaves the result empty. For example,
        // {"message":"x","data":[]} gives message x and an empty list.
        if (it.isNotEmpty() && it.startsWith("{")) {
            val json = JSONObject(it)
            if (json.has("code")) {
                result.code = json.getString("code")
            }
            if (json.has("message")) {
                result.message = json.getString("message")
            }
            if (json.has("data")) {
                val data = json.getString("data")
                // String payloads are kept as-is, arrays become lists, objects are parsed as beans
                if ((InteretTagidsBean::class.java as Class<*>) == String::class.java) {
                    result.data = data
                } else if (data.startsWith("[") && data.endsWith("]")) {
                    val list = jsonToArrayList(data, InteretTagidsBean::class.java)
                    if (!list.isNullOrEmpty()) {
                        result.data = list
                    } else {
                        result.data = ArrayList<InteretTagidsBean>()
                    }
                } else {
                    // If fromJson returns null for an object payload, the raw string is stored as
                    // the data instead.
                    val bean = fromJson(data, InteretTagidsBean::class.java)
                    if (bean != null) {
                        result.data = bean
                    } else {
                        result.data = data
                    }
                }
            }
        }
        Pair(getEmpty(it), result)
    } catch (e: Error) {
        LogUtils.loge(e, "\u8bf7\u6c42\u51fa\u9519")
        Pair(getEmpty(it), BaseResult<Any?>())
    }
}
