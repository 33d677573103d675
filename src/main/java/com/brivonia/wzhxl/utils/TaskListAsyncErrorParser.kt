/*
 * Turns a raw response into a pair of the input's getEmpty value and a generic result filled from
 * its top-level code, message and data keys; input that is empty or does not start with a brace
 * leaves every field unset.
 */
package com.brivonia.wzhxl.utils

import com.brivonia.wzhxl.model.ActivityInfoBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

// Parses a raw response; data becomes a list, a bean or the raw string, whichever fits.
val TaskListAsyncErrorParser = { it: String ->
    try {
        val result = BaseResult<Any>()
        if (!it.isEmpty() && it.startsWith("{")) {
            val jsonObject = JSONObject(it)
            if (jsonObject.has("code")) {
                result.code = jsonObject.getString("code")
            }
            if (jsonObject.has("message")) {
                result.message = jsonObject.getString("message")
            }
            if (jsonObject.has("data")) {
                // Data is read as text so that its first and last characters pick list parsing or
                // single-bean parsing.
                val data = jsonObject.getString("data")
                if (String::class.java == ActivityInfoBean::class.java) {
                    result.data = data
                } else if (data.startsWith("[") && data.endsWith("]")) {
                    // For "[...]" text, a null or empty parse still stores an empty list, so data
                    // is never null in this branch.
                    val parseList = data.jsonToArrayList(ActivityInfoBean::class.java)
                    if (parseList == null || parseList.isEmpty()) {
                        result.data = ArrayList<ActivityInfoBean?>()
                    } else {
                        result.data = parseList
                    }
                } else {
                    // Other text is tried as one bean, and a null parse keeps the raw text.
                    val parse = data.fromJson(ActivityInfoBean::class.java)
                    if (parse == null) {
                        result.data = data
                    } else {
                        result.data = parse
                    }
                }
            }
        }
        it.getEmpty() to result
    } catch (e: Error) {
        // An Error is logged and replaced by a fresh result with no fields set.
        LogUtils.loge(e, "请求出错")
        it.getEmpty() to BaseResult<Any>()
    }
}
