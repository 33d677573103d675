/*
 * Turns a raw response body into a pair of the body text and a loosely typed result carrying code,
 * message and data. Data that is a JSON array becomes a list of user-info beans, and any other
 * data is decoded into one bean, with the raw data string kept when decoding yields null. Any
 * Error raised along the way is logged and replaced by a blank result, so callers still receive a
 * pair.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object LatestWechatUserParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> = try {
        val result = BaseResult<Any>()
        // Only bodies starting with '{' are parsed; an empty or non-object body returns the fresh
        // result untouched.
        if (it.isNotEmpty() && it.startsWith("{")) {
            val jsonObject = JSONObject(it)
            if (jsonObject.has("code")) {
                // code and message are read as strings, so a numeric code such as 1 arrives as
                // "1".
                result.code = jsonObject.getString("code")
            }
            if (jsonObject.has("message")) {
                result.message = jsonObject.getString("message")
            }
            if (jsonObject.has("data")) {
                val data = jsonObject.getString("data")
                // 目标类型为 String 时直接保存原始字符串
                val dataClass: Class<*> = UserInfoBean::class.java
                if (dataClass == String::class.java) {
                    result.data = data
                } else if (data.startsWith("[") && data.endsWith("]")) {
                    val list = jsonToArrayList(data, UserInfoBean::class.java)
                    result.data = if (list.isNullOrEmpty()) ArrayList<UserInfoBean>() else list
                } else {
                    // For data "{}" the bean from fromJson is stored; only a null from fromJson
                    // keeps the raw text.
                    result.data = fromJson(data, UserInfoBean::class.java) ?: data
                }
            }
        }
        Pair(getEmpty(it), result)
    } catch (e: Error) {
        LogUtils.loge(e, "请求出错")
        // The result is blank here, with code, message and data left unset.
        Pair(getEmpty(it), BaseResult())
    }
}
