/*
 * Parses a raw response string into a pair made of the string passed through getEmpty and a
 * BaseResult. Only text that starts with "{" is read as a JSON object, and code, message and data
 * are copied only when present.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object UploadResponseParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> = try {
        val result = BaseResult<Any>()
        // Empty text, or text that does not start with "{", skips parsing; for example, an HTML
        // error page yields a result with every field at its default.
        if (it.isNotEmpty() && it.startsWith("{")) {
            val jo = JSONObject(it)
            // A missing key leaves the matching field at its default value.
            if (jo.has("code")) result.code = jo.getString("code")
            if (jo.has("message")) result.message = jo.getString("message")
            if (jo.has("data")) {
                // getString returns the data value as text even when it holds a nested object or
                // array, such as "[1,2]".
                val data = jo.getString("data")

                if (String::class.java == String::class.java) {
                    result.data = data

                } else if (data.startsWith("[") && data.endsWith("]")) {
                    val clz = String::class.java
                    val list = data.jsonToArrayList(clz)

                    if (list.isNullOrEmpty()) {
                        val dataList = ArrayList<String>()
                        result.data = dataList

                    } else {
                        result.data = list
                    }

                } else {
                    val any = data.fromJson(String::class.java)
                    if (any != null) {
                        result.data = any
                    } else {
                        result.data = data
                    }
                }
            }
        }
        Pair(it.getEmpty(), result)
    } catch (e: Error) {
        LogUtils.loge(e, "请求出错")
        Pair(it.getEmpty(), BaseResult())
    }
}
