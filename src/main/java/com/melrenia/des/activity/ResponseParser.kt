/*
 * Turns a raw response string into a BaseResult, copying code, message and data when each key
 * exists, and pairs it with getEmpty() of the input. Input that is empty or does not start with
 * "{" yields a BaseResult with nothing set.
 */
package com.melrenia.des.activity

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PriveBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal object ResponseParser : (String) -> Pair<String, BaseResult<Any?>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any?>> {
        return try {
            val baseResult = BaseResult<Any?>()
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")) {
                    // getString also converts non-string values, so a numeric code 200 becomes
                    // "200".
                    baseResult.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    baseResult.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    val json = jsonObject.getString("data")
                    // "data" may hold a JSON array, a JSON object or a plain string.
                    baseResult.data = if (PriveBean::class.java == String::class.java) {
                        json
                    } else if (json.startsWith("[") && json.endsWith("]")) {
                        val list = jsonToArrayList(json, PriveBean::class.java)
                        if (list.isNullOrEmpty()) ArrayList<PriveBean>() else list
                    } else {
                        // When object parsing returns null, data keeps the raw string.
                        fromJson(json, PriveBean::class.java) ?: json
                    }
                }
            }
            it.getEmpty() to baseResult
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            it.getEmpty() to BaseResult<Any?>()
        }
    }
}
