/*
 * Turns a raw response string into a pair of it.getEmpty() and a loosely typed BaseResult, copying
 * code and message and decoding data as a UserInfoBean list, a single UserInfoBean, or raw text.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList

import org.json.JSONObject

class UserInfoParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            if (it.isNotEmpty()) {
                // Empty input, or text not starting with "{", yields a result with no fields set.
                if (it.startsWith("{")) {
                    val obj = JSONObject(it)
                    // Each key is read only if present; an absent key leaves its field at the
                    // BaseResult default.
                    if (obj.has("code")) {
                        result.code = obj.getString("code")
                    }
                    if (obj.has("message")) {
                        result.message = obj.getString("message")
                    }
                    if (obj.has("data")) {
                        val data = obj.getString("data")
                        if (UserInfoBean::class.java == String::class.java) {
                            result.data = data
                        } else {
                            // Bracketed text is parsed as a list; a null or empty list becomes a
                            // new empty ArrayList, so data text "[]" gives an empty list, never
                            // null.
                            if (data.startsWith("[") && data.endsWith("]")) {
                                val list = data.jsonToArrayList(UserInfoBean::class.java)
                                if (list == null || list.isEmpty()) {
                                    result.data = arrayListOf<UserInfoBean>()
                                } else {
                                    result.data = list
                                }
                            } else {
                                // Otherwise one bean is parsed; if that yields null, the raw text
                                // is kept, so data may end up holding a String.
                                val parsed = data.fromJson(UserInfoBean::class.java)
                                if (parsed == null) {
                                    result.data = data
                                } else {
                                    result.data = parsed
                                }
                            }
                        }
                    }
                }
            }

            it.getEmpty() to result
        } catch (e: Error) {
            // On an Error, logs it and returns a fresh empty BaseResult, still paired with
            // it.getEmpty() of the input.
            LogUtils.loge(e, "请求出错")
            it.getEmpty() to BaseResult<Any>()
        }
    }

}
