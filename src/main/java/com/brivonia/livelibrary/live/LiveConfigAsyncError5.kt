/*
 * Turns a response body into a pair of a key derived from the body and a BaseResult<Any>. The
 * code, message and data fields of a JSON object are copied into the result when they are present.
 * A body that is empty or does not start with { gives a BaseResult holding only its default
 * values.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object LiveConfigAsyncError5 : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Guard: for example "" or "[1,2]" skips parsing, so result keeps its defaults.
            if (it.isNotEmpty() && it.startsWith("{", false)) {
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    val data = jsonObject.getString("data")
                    // Both sides name String, so data is kept as the raw text; e.g.
                    // {"code":"0","data":"ok"} gives code "0" and data "ok".
                    if (String::class.java == String::class.java) {
                        result.data = data
                    } else if (data.startsWith("[", false) && data.endsWith("]", false)) {
                        val list = jsonToArrayList(data, String::class.java)
                        if (!list.isNullOrEmpty()) {
                            result.data = list
                        } else {
                            result.data = ArrayList<String>()
                        }
                    } else {
                        // Fall back to the raw string when it cannot be parsed
                        val parsed = fromJson(data, String::class.java)
                        if (parsed != null) {
                            result.data = parsed
                        } else {
                            result.data = data
                        }
                    }
                }
            }
            Pair(it.getEmpty(), result)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            Pair(it.getEmpty(), BaseResult<Any>())
        }
    }

}
