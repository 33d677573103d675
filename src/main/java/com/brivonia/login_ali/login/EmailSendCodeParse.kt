/*
 * Turns a raw response string into a pair of getEmpty(it) and a BaseResult<Any> filled from the
 * JSON fields code, message and data. Input that is empty or does not start with "{" leaves the
 * result at its defaults. The target type is fixed to String, so data is stored as the raw text of
 * the data field.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

class EmailSendCodeParse : (String) -> Pair<String, BaseResult<Any>> {
        override fun invoke(it: String): Pair<String, BaseResult<Any>> {
            return try {
                val result = BaseResult<Any>()
                it.run {
                    // For example, "" or "[1]" skips parsing and returns a result with nothing
                    // set.
                    if (isEmpty() || !startsWith("{")) {
                        return@run
                    }
                    val jo = JSONObject(this)
                    if (jo.has("code")) {
                        // getString coerces a numeric code, so 1 becomes "1", which is the form
                        // the later success checks compare against.
                        result.code = jo.getString("code")
                    }
                    if (jo.has("message")) {
                        result.message = jo.getString("message")
                    }
                    if (jo.has("data")) {
                        // getString also turns a nested object or array into its JSON text, so a
                        // payload of {"a":1} arrives here as that text.
                        val dataString = jo.getString("data")
                        val tClass = String::class
                        // tClass is String, so data takes dataString as is and the run block ends
                        // here.
                        if (tClass == String::class) {
                            result.data = dataString
                            return@run
                        }
                        run {
                            if (dataString.startsWith("[") && dataString.endsWith("]")) {
                                jsonToArrayList(dataString, String::class.java).let {
                                    if (!it.isNullOrEmpty()) {
                                        result.data = it
                                        return@run
                                    }
                                }
                                result.data = ArrayList<Any>()
                            } else {
                                fromJson(dataString, String::class.java)?.let {
                                    result.data = it
                                } ?: apply {
                                    result.data = dataString
                                }
                            }
                        }
                    }
                }
                return Pair(getEmpty(it), result)
            } catch (e: Error) {
                LogUtils.loge(e, "请求出错")
                return Pair(getEmpty(it), BaseResult<Any>())
            }
        }
    }
