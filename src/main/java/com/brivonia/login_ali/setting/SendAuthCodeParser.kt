/*
 * Turns the raw response body of the send-auth-code request into a pair. The first part is the
 * body passed through getEmpty, and the second is a BaseResult filled from the top-level JSON
 * fields code, message and data. Downstream mappers and handlers read both parts of this pair.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 发送验证码解析。
 */
internal object SendAuthCodeParser : Function1<String, Pair<String, BaseResult<Any>>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val baseResult = BaseResult<Any>()
            // A body that is empty or does not start with "{" skips parsing. For example, "ok" or
            // "[1]" yields a BaseResult with no fields set here.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                // Each field is read only if it is present, so a body like {"code":"1"} sets only
                // the code and leaves message and data unset.
                if (jsonObject.has("code")) {
                    baseResult.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    baseResult.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    // getString coerces the value to text, so {"data":123} yields data as the
                    // string "123".
                    val data = jsonObject.getString("data")
                    // The data is kept as that raw string, with no further decoding.
                    if (String::class.java == String::class.java) {
                        baseResult.data = data as Any
                    } else {
                        if (data.startsWith("[") && data.endsWith("]")) {
                            val dataArray = data.jsonToArrayList(String::class.java)
                            if (dataArray != null && dataArray.isNotEmpty()) {
                                baseResult.data = dataArray as Any
                            } else {
                                baseResult.data = ArrayList<Any>()
                            }
                        } else {
                            val entity: String? = data.fromJson(String::class.java)
                            if (entity != null) {
                                baseResult.data = entity as Any
                            } else {
                                baseResult.data = data
                            }
                        }
                    }
                }
            }
            Pair(it.getEmpty(), baseResult)
        } catch (error: Error) {
            // Only Error throwables are caught here. When one is caught, it is logged and an empty
            // BaseResult is paired with the body.
            LogUtils.loge(error, "请求出错")
            Pair(it.getEmpty(), BaseResult())
        }
    }
}
