/*
 * Turns a raw response string into a pair of that text and a BaseResult<Any>. The text is parsed
 * as a JSONObject only when it starts with "{". In that case the code, message and data fields are
 * each copied when present and otherwise keep their BaseResult defaults. Input that is empty or
 * does not start with "{" gives a default BaseResult paired with the text.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object LoginOutParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(text: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Empty text, or a top-level array such as "[1,2]", skips parsing, so the result keeps
            // its default fields.
            if (text.isNotEmpty() && text.startsWith("{")) {
                val jsonObject = JSONObject(text)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    // getString coerces the value to text, so a nested object such as {"id":1} or
                    // a number arrives here as its string form.
                    val data = jsonObject.getString("data")
                    when {
                        String::class.java == String::class.java -> result.data = data
                        data.startsWith("[") && data.endsWith("]") -> {
                            val list = data.jsonToArrayList(String::class.java)
                            if (list.isNullOrEmpty()) {
                                result.data = arrayListOf<Any>()
                            } else result.data = list
                        }
                        else -> {
                            val obj = data.fromJson(String::class.java)
                            if (obj == null) {
                                result.data = data
                            } else result.data = obj
                        }
                    }
                }
            }
            // The first element comes from text.getEmpty() and is what the pair handler and string
            // mapper receive as pair.first.
            Pair(text.getEmpty(), result)
        } catch (e: Error) {
            // A thrown Error is logged and replaced by a fresh BaseResult, still paired with the
            // text, so later stages get a pair.
            LogUtils.loge(e, "请求出错")
            Pair(text.getEmpty(), BaseResult<Any>())
        }
    }
}
