/*
 * Turns a raw response string into a pair made of getEmpty of that string and a loosely typed
 * BaseResult whose data is meant to hold a Boolean. Only input that starts with "{" is read as
 * JSON, and code, message and data are each set only when that key is present. The data value is
 * read as text and then sorted by its shape: a bracketed array becomes a list, and anything else
 * is decoded as a single Boolean. BooleanDetailMapper later keeps only a real Boolean from it.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object BooleanDetailParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> = try {
        val baseRes = BaseResult<Any>()
        // Empty or non-object input skips parsing, so the result comes back with every field
        // unset.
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
                if (Boolean::class.javaObjectType as Class<*> == String::class.java) {
                    baseRes.data = data
                } else {
                    // For example "[true,false]" becomes a list of Booleans; an empty array, or
                    // one that jsonToArrayList returns as null, becomes an empty list instead.
                    if (data.startsWith("[") && data.endsWith("]")) {
                        val arrayList = data.jsonToArrayList(Boolean::class.javaObjectType)
                        if (arrayList != null && arrayList.isNotEmpty()) {
                            baseRes.data = arrayList
                        } else {
                            baseRes.data = arrayListOf<Any>()
                        }
                    } else {
                        // For example "true" decodes to a Boolean; when fromJson returns null, the
                        // raw text is stored so that data is still set.
                        val t = data.fromJson(Boolean::class.javaObjectType)
                        if (t != null) {
                            baseRes.data = t
                        } else {
                            baseRes.data = data
                        }
                    }
                }
            }
        }
        // The first element is getEmpty of the input, so later stages such as
        // PeriodPlayUrlResultMapper's actionString can still see it.
        it.getEmpty() to baseRes
    } catch (e: Error) {
        LogUtils.loge(e, "请求出错")
        // After logging, the partly filled result is replaced with a fresh BaseResult that has
        // nothing set.
        it.getEmpty() to BaseResult<Any>()
    }

}
