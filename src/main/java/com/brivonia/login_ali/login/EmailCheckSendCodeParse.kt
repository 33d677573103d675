/*
 * Converts raw response text into a pair of that text and an untyped result with code, message and
 * data filled in. Only text starting with "{" is parsed; any other text leaves every field at its
 * default. Data becomes a boolean list for bracketed values, otherwise a parsed boolean, or the
 * raw string when parsing gives null.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object EmailCheckSendCodeParse : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(p1: String): Pair<String, BaseResult<Any>> {
        return try {
                    val baseResult = BaseResult<Any>()
                    baseResult.apply {
                        // Empty text or text that is not an object returns from apply early, so
                        // the result stays empty.
                        if (p1.isEmpty() || !p1.startsWith("{")) return@apply
                        val jsonObject = JSONObject(p1)
                        if (jsonObject.has("code")) {
                            code = jsonObject.getString("code")
                        }
                        if (jsonObject.has("message")) {
                            message = jsonObject.getString("message")
                        }
                        if (jsonObject.has("data")) {
                            // getString turns booleans into "true"/"false" and arrays into their
                            // JSON text, which is what the prefix checks below rely on.
                            val jsonData = jsonObject.getString("data")
                            if (Boolean::class.java == String::class.java) {
                                data = jsonData
                            } else {
                                // Example: "[false]" gives a one-element list; "[]" or a list that
                                // parses to null gives an empty list, never null.
                                this.data = if (jsonData.startsWith("[") && jsonData.endsWith("]")) {
                                    val ret = jsonData.jsonToArrayList(Boolean::class.java)
                                    if (ret.isNullOrEmpty()) {
                                        arrayListOf<Boolean>()
                                    } else {
                                        ret
                                    }
                                } else {
                                    // Example: "false" gives the Boolean false; when fromJson
                                    // gives null, the raw string is kept, so data can be a String.
                                    val entry: Boolean? = jsonData.fromJson(Boolean::class.java)
                                    entry ?: jsonData
                                }
                            }
                        }
                    }
                    Pair(p1.getEmpty(), baseResult)
                } catch (e: Error) {
                    LogUtils.loge(e, "请求出错")
                    Pair<String, BaseResult<Any>>(p1.getEmpty(), BaseResult<Any>())
                }
    }
}
