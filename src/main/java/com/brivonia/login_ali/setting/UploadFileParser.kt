/*
 * Parses a raw upload response into a pair. The first element is the string passed through
 * getEmpty. The second is a BaseResult whose code, message and data are set only for the keys
 * present in the JSON object. Missing keys keep the BaseResult defaults.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object UploadFileParser : (String) -> Pair<String, BaseResult<Any>> {

    override fun invoke(json: String): Pair<String, BaseResult<Any>> {
        return try {
            val parsedResult = BaseResult<Any>().apply {
                // Empty input, or input that does not begin with a brace such as a JSON array,
                // returns an unfilled BaseResult without any parsing.
                if (json.isEmpty() || !json.startsWith("{")) return@apply
                JSONObject(json).also { jo ->
                    if (jo.has("code")) code = jo.getString("code")
                    if (jo.has("message")) message = jo.getString("message")
                    if (jo.has("data")) {
                        // getString turns non-string values into text, so {"code":1,"data":[2]}
                        // yields code "1" and data holding the text [2].
                        val d = jo.getString("data")
                        // The first condition compares String's class with itself, so data
                        // receives the text d.
                        data = when {
                            String::class.java == String::class.java -> d
                            d.startsWith("[") && d.endsWith("]") -> {
                                val arrayList = d.jsonToArrayList(String::class.java)
                                if (arrayList.isNullOrEmpty()) arrayListOf<String>() else arrayList
                            }

                            else -> d.fromJson(String::class.java) ?: d
                        }
                    }
                }
            }
            json.getEmpty() to parsedResult
        } catch (e: Error) {
            // An Error is logged, and the input is paired with a new, empty BaseResult.
            LogUtils.loge(e, "请求出错")
            json.getEmpty() to BaseResult()
        }
    }
}
