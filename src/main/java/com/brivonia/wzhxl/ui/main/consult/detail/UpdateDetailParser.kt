/*
 * Turns a raw response string into a pair made of getEmpty of that string and a loosely typed
 * BaseResult whose data is meant to hold a CourseDetailBean. Only input that starts with "{" is
 * read as JSON, and code, message and data are each set only when that key is present. The data
 * value is read as text and then sorted by its shape: a bracketed array becomes a list of beans,
 * and an object is decoded into one bean. UpdateDetailMapper later keeps only a real
 * CourseDetailBean.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object UpdateDetailParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> = try {
        val baseRes = BaseResult<Any>()
        // Empty or non-object input skips parsing, so the result comes back with no code, message
        // or data.
        if (it.isNotEmpty() && it.startsWith("{")) {
            val jsonObject = JSONObject(it)
            if (jsonObject.has("code")) {
                val code = jsonObject.getString("code")
                baseRes.code = code
            }
            if (jsonObject.has("message")) {
                val message = jsonObject.getString("message")
                baseRes.message = message
            }
            if (jsonObject.has("data")) {
                val data = jsonObject.getString("data")
                if (CourseDetailBean::class.java as Class<*> == String::class.java) {
                    baseRes.data = data
                } else {
                    // An array such as "[{...}]" becomes a list of beans; an empty array, or one
                    // that jsonToArrayList returns as null, becomes an empty list.
                    if (data.startsWith("[") && data.endsWith("]")) {
                        val arrayList = data.jsonToArrayList(CourseDetailBean::class.java)

                        if (arrayList != null && arrayList.isNotEmpty()) {
                            baseRes.data = arrayList
                        } else {
                            baseRes.data = arrayListOf<Any>()
                        }
                    } else {
                        // When fromJson returns null, the raw data text is stored, so data is a
                        // String rather than unset.
                        val t = data.fromJson(CourseDetailBean::class.java)
                        if (t != null) {
                            baseRes.data = t
                        } else {
                            baseRes.data = data
                        }
                    }
                }
            }
        }
        // The first element is getEmpty of the input and is carried next to the result for later
        // stages.
        it.getEmpty() to baseRes
    } catch (e: Error) {
        LogUtils.loge(e, "请求出错")
        // After logging, any partly filled result is discarded in favour of a fresh BaseResult
        // with nothing set.
        it.getEmpty() to BaseResult<Any>()
    }
}
