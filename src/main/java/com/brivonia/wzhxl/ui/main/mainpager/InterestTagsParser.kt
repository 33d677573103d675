/*
 * Parses a raw response body into a pair made of that body and a loosely typed result. A body that
 * starts with "{" is read as a JSON object, and its code, message and data fields are copied when
 * present. Data becomes a list of InteretTagidsBean for a JSON array, a single bean for an object
 * that parses, or else the raw data string.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.InteretTagidsBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal object InterestTagsParser : (String) -> Pair<String,BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Only a body that looks like a JSON object is parsed
            if (it.isNotEmpty() && it.startsWith("{")) {
                val json = JSONObject(it)
                var value: Any?
                if (json.has("code")) {
                    // Codes are read as strings, so a numeric 1 becomes "1", which is the form the
                    // dispatcher checks for success.
                    value = json.getString("code")
                    result.code = value
                }
                if (json.has("message")) {
                    value = json.getString("message")
                    result.message = value
                }
                if (json.has("data")) {
                    value = json.getString("data")
                    if ((InteretTagidsBean::class) == String::class) {
                        result.data = value
                    } else {
                        if (value.startsWith("[") && value.endsWith("]")) {
                            val dataList = jsonToArrayList(value, InteretTagidsBean::class.java)
                            // An empty or unparsed array still yields an empty list, so data is
                            // never null here.
                            if (dataList != null && dataList.isNotEmpty()) result.data = dataList else result.data = ArrayList<Any>()
                        } else {
                            val item = fromJson(value, InteretTagidsBean::class.java)
                            if (item != null) {
                                result.data = item
                            } else {
                                result.data = value
                            }
                        }
                    }
                }
            }
            kotlin.Pair(getEmpty(it),result)
        } catch (e: Error) {
            // Reached only for Error; an exception such as a JSONException from a malformed body
            // is not caught here and propagates.
            LogUtils.loge(e,"请求出错")
            kotlin.Pair(getEmpty(it),BaseResult())
        }
    }
}
