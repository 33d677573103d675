/*
 * Builds a pair of the input text and an untyped result. The result is filled only when the text
 * is a JSON object. If an Error is thrown while parsing, the pair holds a fresh BaseResult
 * instead. The map steps in this package take this pair as input.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

// Parses the raw response body into a result whose data is read as a Boolean, a list of them, or the raw string.
internal object EmailResetPswParse : Function1<String, Pair<String, BaseResult<Any>>> {
    override fun invoke(requestUrl: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Text that is empty or does not start with "{" is not parsed, so the result keeps its
            // default fields.
            if (requestUrl.isNotEmpty() && requestUrl.startsWith("{")) {
                val jsonObj = JSONObject(requestUrl)
                // Each field is set only when its key is present.
                if (jsonObj.has("code")) result.code = jsonObj.getString("code")
                if (jsonObj.has("message")) result.message = jsonObj.getString("message")
                if (jsonObj.has("data")) {
                    // getString returns the text form of a JSON boolean or array, so every branch
                    // below works on a string.
                    val data = jsonObj.getString("data")
                    if (Boolean::class.javaObjectType.name == String::class.java.name)
                        result.data = data
                    else if (data.startsWith("[") && data.endsWith("]")) {
                        // Data that looks like a JSON array is read as a list of Booleans. A null
                        // or empty list becomes an empty ArrayList.
                        val list = jsonToArrayList(data, Boolean::class.javaObjectType)
                        if (list.isNullOrEmpty()) result.data = ArrayList<Any>()
                        else result.data = list
                    } else {
                        // A non-null value from fromJson is stored; otherwise the raw string is
                        // kept as the data.
                        val dataObj = data.fromJson(Boolean::class.javaObjectType)
                        if (dataObj != null) result.data = dataObj
                        else result.data = data
                    }
                }
            }
            Pair(requestUrl.getEmpty(), result)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            Pair(requestUrl.getEmpty(), BaseResult())
        }
    }
}
