/*
 * Parses a raw response string into a pair made of the string and an untyped BaseResult. Only text
 * that starts with "{" is read as JSON, and code and message are copied when present. Data that is
 * bracketed like an array becomes a list of Boolean; otherwise it becomes a single Boolean, or the
 * raw data text as a fallback. Empty or non-object input yields an empty BaseResult.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList

import org.json.JSONObject

internal object EmailBindEmailParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val baseResult = BaseResult<Any>()
            if (it.isNotEmpty()) {
                if (it.startsWith("{")) {
                    val jsonObject = JSONObject(it)
                    if (jsonObject.has("code")) {
                        baseResult.code = jsonObject.getString("code")
                    }
                    if (jsonObject.has("message")) {
                        baseResult.message = jsonObject.getString("message")
                    }
                    if (jsonObject.has("data")) {
                        val dataString = jsonObject.getString("data")
                        if (Boolean::class == String::class) {//字符串类型
                            baseResult.data = dataString
                        } else {
                            var isSameType = false//是否是已经定义好的类型
                            // Both brackets are needed: text such as "[true" skips list parsing
                            // and is tried as a single value.
                            if (dataString.startsWith("[")) {//数组
                                if (dataString.endsWith("]")) {
                                    // javaObjectType gives the boxed java.lang.Boolean class,
                                    // which is what list elements and parsed objects must use.
                                    val data = jsonToArrayList(dataString, Boolean::class.javaObjectType)
                                    if (data.isNullOrEmpty()) {
                                        baseResult.data = arrayListOf<Boolean>()
                                    } else {
                                        baseResult.data = data
                                    }
                                    isSameType = true
                                }
                            }
                            if (!isSameType) {//object
                                val dataBean = fromJson(dataString, Boolean::class.javaObjectType)
                                // When fromJson yields null, the raw data text is stored instead.
                                if (dataBean == null) {
                                    baseResult.data = dataString
                                } else {
                                    baseResult.data = dataBean
                                }
                            }
                        }
                    }
                }
            }
            Pair(it.getEmpty(), baseResult)
        } catch (e: Error) {
            // On an Error, the message is logged and an empty BaseResult is returned with the same
            // string.
            LogUtils.loge(e, "请求出错")
            Pair(it.getEmpty(), BaseResult<Any>())
        }
    }
}
