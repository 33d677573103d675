/*
 * Turns a raw response string into the pair (raw text, BaseResult<Any>) that the mapper and
 * handler consume. Input that is not a JSON object yields a result with no fields set. Otherwise
 * code, message and data are read through JSONObject. Data is stored as a Boolean list, a single
 * Boolean, or the raw data string, depending on its shape.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object VerifyLoginCodeParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(json: String): Pair<String, BaseResult<Any>> {
        try {
            val baseResult = BaseResult<Any>()
            when {
                // Empty input, or input not starting with "{", sets no fields, so every value
                // keeps BaseResult's default.
                json.isEmpty() || !json.startsWith("{") -> {
                }
                else -> {
                    val obj = JSONObject(json)
                    if (obj.has("code")) {
                        // getString converts non-string values to text, so a numeric code 1
                        // becomes "1", the value VerifyLoginCodeResultAction treats as success.
                        baseResult.code = obj.getString("code")
                    }

                    if (obj.has("message")) {
                        baseResult.message = obj.getString("message")
                    }

                    if (obj.has("data")) {
                        val dataString = obj.getString("data")
                        when {
                            Boolean::class.java == String::class.java -> baseResult.data = dataString
                            // A bracketed value is read as a list of Booleans; a null or empty
                            // list becomes an empty ArrayList, so data is never null on this
                            // branch.
                            dataString.startsWith("[")
                                    && dataString.endsWith("]") -> {
                                val myList = jsonToArrayList(dataString, Boolean::class.java)
                                if (myList?.isNotEmpty() == true) {
                                    baseResult.data = myList
                                } else {
                                    baseResult.data = arrayListOf<Any>()
                                }
                            }
                            else -> {
                                // Any other value is parsed as one Boolean, for example "true"; if
                                // that yields null, the raw data string is stored instead.
                                val data_json = fromJson(dataString, Boolean::class.java)
                                if (data_json != null) {
                                    baseResult.data = data_json
                                } else {
                                    baseResult.data = dataString
                                }
                            }
                        }
                    }
                }
            }
            return Pair(json.getEmpty(), baseResult)
        } catch (error: Error) {
            LogUtils.loge(error, "请求出错")
            return Pair(json.getEmpty(), BaseResult<Any>())
        }
    }
}
