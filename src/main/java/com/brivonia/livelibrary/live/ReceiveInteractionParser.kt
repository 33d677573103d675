/*
 * Parses a response string into a pair: the string passed through getEmpty, and a BaseResult<Any>
 * read from a JSON object. Code and message are copied when present. Data is classified by its
 * text shape as a Boolean list, a single Boolean, or raw text. Input that is empty or does not
 * start with "{" yields an empty BaseResult. Only Error is caught, logged and turned into an empty
 * result. Exceptions such as JSONException on malformed text reach the caller.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object ReceiveInteractionParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> = try {
        val baseResult = BaseResult<Any>()
        //标准json
        if (it.isNotEmpty() && it.startsWith("{")) {
            val jsonObject = JSONObject(it)
            if (jsonObject.has("code")) {
                baseResult.code = jsonObject.getString("code")
            }
            if (jsonObject.has("message")) {
                baseResult.message = jsonObject.getString("message")
            }
            if (jsonObject.has("data")) {
                // Data is read as text and then classified by its first and last characters.
                val data = jsonObject.getString("data")
                if (Boolean::class.java == String::class.java) {
                    baseResult.data = data
                } else if (data.startsWith("[") && data.endsWith("]")) {
                    val list = data.jsonToArrayList(Boolean::class.java)
                    baseResult.data = if (!list.isNullOrEmpty()) list else arrayListOf()
                } else {
                    // Other text is tried as a single Boolean. When fromJson returns null, the raw
                    // text is stored instead.
                    val obj = data.fromJson(Boolean::class.java)
                    if (obj != null) {
                        baseResult.data = obj
                    } else {
                        baseResult.data = data
                    }
                }
            }
        }
        it.getEmpty() to baseResult
    } catch (e: Error) {
        LogUtils.loge(e, "请求出错")
        it.getEmpty() to BaseResult<Any>()
    }
}
