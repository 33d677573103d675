/*
 * Parses a raw response string into a pair of getEmpty(result) and a loosely typed BaseResult. It
 * fills code, message and data only when the text starts with "{". Data is decoded by its shape:
 * an array becomes a UserInfoBean list, and anything else is tried as one bean before falling back
 * to the raw text. The Pair output matches the input type of UserinfoResultMapper and
 * UserinfoErrorHandler.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/** 用户信息响应 -> (rawString, BaseResult<Any>) 的解析器。 */
internal object UserinfoResponseParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(result: String): Pair<String, BaseResult<Any>> {
        return try {
            val baseResult = BaseResult<Any>()
            // 只解析 JSON 对象形式的响应
            if (result.isNotEmpty() && result.startsWith("{")) {
                val json = JSONObject(result)
                if (json.has("code")) {
                    // getString coerces numbers to text, so {"code":1} yields "1".
                    baseResult.code = json.getString("code")
                }
                if (json.has("message")) {
                    baseResult.message = json.getString("message")
                }
                if (json.has("data")) {
                    // A nested object or array comes back as its JSON text, so the shape checks
                    // below test that text.
                    val data = json.getString("data")
                    val bodyType: Class<*> = UserInfoBean::class.java
                    if (bodyType == String::class.java) {
                        baseResult.data = data
                    } else if (data.startsWith("[") && data.endsWith("]")) {
                        val list = jsonToArrayList(data, UserInfoBean::class.java)
                        // A null or empty list still sets data to an empty ArrayList.
                        if (!list.isNullOrEmpty()) {
                            baseResult.data = list
                        } else {
                            baseResult.data = ArrayList<Any>()
                        }
                    } else {
                        // If fromJson returns null, the raw data text is kept, so data may be a
                        // String instead of a bean.
                        val bean = fromJson(data, UserInfoBean::class.java)
                        if (bean != null) {
                            baseResult.data = bean
                        } else {
                            baseResult.data = data
                        }
                    }
                }
            }
            getEmpty(result) to baseResult
        } catch (e: Error) {
            // Only Error is caught here, so Exception subclasses such as JSONException leave this
            // function.
            LogUtils.loge(e, "请求出错")
            (getEmpty(result) to BaseResult())
        }
    }
}
