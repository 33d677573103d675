/*
 * Turns a raw response string into a pair of getEmpty(it) and a BaseResult<Any> built from the
 * JSON fields code, message and data. The data field is decoded as UserInfoBean: a bracketed
 * payload becomes a list, anything else becomes a single bean, and the raw text is kept when
 * decoding yields null. Empty text, or text not starting with "{", leaves the result at its
 * defaults.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

class WechatUserParse : (String) -> Pair<String, BaseResult<Any>> {
        override fun invoke(it: String): Pair<String, BaseResult<Any>> {
            return try {
                val result = BaseResult<Any>()
                it.run {
                    // For example, "" or "[…]" returns a result with nothing set.
                    if (isEmpty() || !startsWith("{")) {
                        return@run
                    }
                    val jo = JSONObject(this)
                    if (jo.has("code")) {
                        // getString coerces a numeric code, so 1 becomes "1".
                        result.code = jo.getString("code")
                    }
                    if (jo.has("message")) {
                        result.message = jo.getString("message")
                    }
                    if (jo.has("data")) {
                        // getString returns a nested object or array as its JSON text, so it can
                        // be decoded again below.
                        val dataString = jo.getString("data")
                        val tClass = UserInfoBean::class
                        // tClass is UserInfoBean, so this check fails and decoding continues.
                        if (tClass == String::class) {
                            result.data = dataString
                            return@run
                        }
                        run {
                            // For "[...]", a null or empty decoded list falls through and stores
                            // an empty ArrayList instead.
                            if (dataString.startsWith("[") && dataString.endsWith("]")) {
                                jsonToArrayList(dataString, UserInfoBean::class.java).let {
                                    if (!it.isNullOrEmpty()) {
                                        result.data = it
                                        return@run
                                    }
                                }
                                result.data = ArrayList<Any>()
                            } else {
                                // A null from fromJson keeps the raw data text as data rather than
                                // leaving it unset.
                                fromJson(dataString, UserInfoBean::class.java)?.let {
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
