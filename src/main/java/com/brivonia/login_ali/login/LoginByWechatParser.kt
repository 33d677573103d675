/*
 * Turns a raw response string into a pair of that string and an untyped BaseResult for the WeChat
 * login call. Only input starting with "{" is read as JSON, and code, message and data are copied
 * when present. Data becomes a UserInfoBean, a list of them, or the raw data text. The resulting
 * pair is the shape that LoginByWechatResult and LoginByWechatPairHandler consume.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 解析数据
 */
internal object LoginByWechatParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Empty input, or text not starting with "{" such as a plain "ok" body, skips parsing
            // and yields a result with no code, message or data set.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    val string = jsonObject.getString("data")
                    // 数据类型为 String 时直接保存原始字符串
                    val dataClass: Class<*> = UserInfoBean::class.java
                    if (dataClass == String::class.java) {
                        result.data = string
                    } else if (string.startsWith("[") && string.endsWith("]")) {
                        val list = string.jsonToArrayList(UserInfoBean::class.java)
                        if (list.isNullOrEmpty()) {
                            result.data = ArrayList<UserInfoBean>()
                        } else {
                            result.data = list
                        }
                    } else {
                        // 无法解析为对象时保留原始字符串
                        result.data = string.fromJson(UserInfoBean::class.java) ?: string
                    }
                }
            }
            // getEmpty is applied to the original input, and the result is returned even when no
            // JSON was read.
            Pair(it.getEmpty(), result)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            // On a caught Error, the fallback pairs the input with a fresh BaseResult that holds
            // no code, message or data, so callers still receive a pair.
            Pair(it.getEmpty(), BaseResult())
        }
    }
}
